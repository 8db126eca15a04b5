/*
 * Loads a word's dictionary entries on a worker thread and marks whether the first one is a
 * favourite. The results are stored on the WordSearchModel. It then posts BackgroundTask 10 with
 * itself to the model's handler so the UI can show them. entries and currentEntry are replaced on
 * the worker thread, before that post.
 */
package androidx.lifecycle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.WordSearchModel;
import model.WordEntry;

// App runnable: on a worker, finds the entries of the word for the WordSearchModel, then shows them.
public final class EntryLookupTask implements Runnable {
    public final Object model;
    public final Object word;

    public EntryLookupTask(Object model, Object word) {
        this.model = model;
        this.word = word;
    }

    @Override
    public void run() {
        WordSearchModel model = (WordSearchModel) this.model;
        ArrayList<WordEntry> found = new ArrayList<>();
        String[] args = {(String) word};
        SQLiteDatabase db = model.database.getReadableDatabase();
        // try-with-resources closes each cursor even when reading throws.
        try (Cursor c = db.rawQuery("SELECT _id, word FROM words WHERE word = ? COLLATE NOCASE", args)) {
            while (c.moveToNext()) {
                WordEntry entry = new WordEntry();
                entry.id = c.getLong(0);
                entry.word = c.getString(1);
                found.add(entry);
            }
        }
        // Only the first entry gets its favourite flag from the table; the other entries keep the
        // default.
        if (!found.isEmpty()) {
            try (Cursor c = db.rawQuery("SELECT 1 FROM wn_lwp_new WHERE word = ? COLLATE NOCASE", args)) {
                found.get(0).favorite = c.moveToFirst();
            }
        }
        model.entries = found;
        // With no match, currentEntry becomes null rather than keeping the previous word's entry.
        model.currentEntry = found.isEmpty() ? null : found.get(0);
        model.handler.post(new BackgroundTask(10, this));
    }
}
