/*
 * Fills in one row's meaning off the UI thread. It takes the word-list adapter's item at position,
 * looks the word up case-insensitively in the words table and stores the meaning on that item. It
 * then posts BackgroundTask 3 with itself to the adapter's handler so the UI side can refresh the
 * row.
 */
package android.support.v4.os;

import android.database.Cursor;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.BaseWordListAdapter;
import model.FavoriteItem;

// Worker thread: finds the meaning of the word list's row at position, then re-notifies the row
// (BackgroundTask 3).
public final class MeaningLookupTask implements Runnable {
    public final Object adapter;
    public final int position;

    public MeaningLookupTask(Object adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void run() {
        BaseWordListAdapter a = (BaseWordListAdapter) adapter;
        FavoriteItem item = a.getItemAt(position);
        // position is an adapter position; getItemAt returns null for the header, the footer or a
        // row that is gone, and then no query runs.
        if (item == null) return;
        Cursor c = a.database.rawQuery("SELECT meaning FROM words WHERE word = ? COLLATE NOCASE", item.text);
        // A word with no match gets an empty string rather than null.
        item.meaning = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        a.handler.post(new BackgroundTask(3, this));
    }
}
