package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.ResultTask;
import app.ui.adapters.WordSearchModel;

// App runnable in the ads package: the word page's saved state. 9 shows it (q = ResultTask, UI thread);
// 10 saves or forgets the page's query and source (q = WordSearchModel, worker).
public final class co implements Runnable {
    public final int p;
    public final Object q;
    public final boolean r;

    public co(int variant, Object owner, boolean flag) {
        this.p = variant;
        this.q = owner;
        this.r = flag;
    }

    @Override
    public void run() {
        if (p == 9) {
            WordSearchModel model = ((ResultTask) q).owner;
            model.saved = r;
            model.refreshItem(1004);
            return;
        }
        WordSearchModel model = (WordSearchModel) q;
        SQLiteDatabase db = model.database.getWritableDatabase();
        db.delete("saved_queries", "query = ? AND source = ?", new String[]{model.query, model.source});
        if (r) {
            ContentValues values = new ContentValues();
            values.put("query", model.query);
            values.put("source", model.source);
            db.insert("saved_queries", null, values);
        }
        model.saved = r;
        model.handler.post(new BackgroundTask(8, this));
    }
}
