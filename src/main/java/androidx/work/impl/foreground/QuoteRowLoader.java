/*
 * Reads one quote row's text, author and rating into the given child entry on a worker thread. It
 * then runs BackgroundTask 7 on the UI thread through the adapter's activity, so the list redraws
 * with the loaded values. The child is changed on the worker before the UI task is queued.
 */
package androidx.work.impl.foreground;

import android.database.Cursor;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.QuotesExpandableAdapter;
import model.ItemEntry;

// Reads one quote row (text, author, rating) off the UI thread; BackgroundTask 7 then redraws the list.
public final class QuoteRowLoader implements Runnable {
    public final Object adapter;
    public final ItemEntry child;

    public QuoteRowLoader(QuotesExpandableAdapter adapter, int groupPosition, int childPosition, ItemEntry child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public void run() {
        QuotesExpandableAdapter adapter = (QuotesExpandableAdapter) this.adapter;
        // The id is bound as a string argument. If no row has that id, detail and rating stay as
        // they were and text becomes empty.
        Cursor cursor = adapter.database.rawQuery("select quote, author, rating from quotes where _id=?", "" + child.id);
        String text = "";
        if (cursor.moveToFirst()) {
            child.detail = cursor.getString(1);
            child.rating = cursor.getInt(2);
            // A null quote column keeps the empty string, so text is never null after loading.
            if (cursor.getString(0) != null)
                text = cursor.getString(0);
        }
        cursor.close();
        // Set last: text marks the child as loaded.
        child.text = text;
        adapter.activity.runOnUiThread(new BackgroundTask(7, this));
    }
}
