/*
 * The boolean given at construction is the state to reach. Variant 9 copies it into the model and
 * redraws the header. Variant 10 first makes the database match it and then posts BackgroundTask 8
 * through the model's handler.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.ResultTask;
import app.ui.adapters.WordSearchModel;

// App runnable in the ads package: the word page's saved state. 9 shows it (owner = ResultTask, UI
// thread); 10 saves or forgets the page's query and source (owner = WordSearchModel, worker).
public final class SavedQueryTask implements Runnable {
    public final int variant;
    public final Object owner;
    public final boolean saved;

    public SavedQueryTask(int variant, Object owner, boolean flag) {
        this.variant = variant;
        this.owner = owner;
        this.saved = flag;
    }

    @Override
    public void run() {
        if (variant == 9) {
            WordSearchModel model = ((ResultTask) owner).owner;
            model.saved = saved;
            model.refreshItem(1004);
            return;
        }
        WordSearchModel model = (WordSearchModel) owner;
        SQLiteDatabase db = model.database.getWritableDatabase();
        // Deleting first means inserts made here never duplicate a query and source pair, and
        // unsaving becomes a plain delete.
        db.delete("saved_queries", "query = ? AND source = ?", new String[]{model.query, model.source});
        if (saved) {
            ContentValues values = new ContentValues();
            values.put("query", model.query);
            values.put("source", model.source);
            db.insert("saved_queries", null, values);
        }
        // The model's flag changes on this worker thread before the UI task is posted.
        model.saved = saved;
        model.handler.post(new BackgroundTask(8, this));
    }
}
