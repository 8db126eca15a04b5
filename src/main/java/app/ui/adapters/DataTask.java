/*
 * Pages through the history table on a worker thread, newest _id first, and hands each batch to
 * the HistoryAdapter's handler. There the batch is applied to items and re-sorted if an order is
 * chosen. hasMore is updated and the whole list is notified. Type 3 starts again at offset 0 and
 * replaces the list; any other type appends after the current items.
 */
package app.ui.adapters;

import android.database.Cursor;

import com.solrivo.android.main.activity.ItemComparator;
import com.solrivo.android.main.activity.LoadCallback;

import java.util.ArrayList;
import java.util.Collections;

import model.EntryItem;

// On a worker thread, types 3 (load) and 5 (next page) read the history sheet's rows, newest first;
// the UI thread adds them in the stored order. Type 11 only holds an owner for BackgroundTask 11.
public final class DataTask implements Runnable {
    public final int type;
    public final Object owner;
    public final LoadCallback callback;

    public DataTask(int type, Object owner, LoadCallback callback) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    public void run() {
        HistoryAdapter a = (HistoryAdapter) owner;
        ArrayList<EntryItem> rows = new ArrayList<>();
        Cursor c = a.database.rawQuery("SELECT _id, word FROM wn_history_new ORDER BY _id DESC LIMIT ? OFFSET ?",
                "" + BaseListAdapter.PAGE, "" + (type == 3 ? 0 : a.items.size()));
        while (c.moveToNext()) {
            EntryItem item = new EntryItem();
            item.id = c.getLong(0);
            item.text = c.getString(1);
            rows.add(item);
        }
        c.close();
        a.handler.post(() -> {
            if (type == 3) a.items.clear();
            a.items.addAll(rows);
            int order = a.getSortOrder();
            // Orders 1 to 4 re-sort the whole list with ItemComparator(10 + order), so order 2
            // uses 12. Order 0 keeps the newest-first order from the query.
            if (order > 0 && order < 5) Collections.sort(a.items, new ItemComparator(10 + order));
            // Only a full page sets hasMore. If the last page has exactly 20 rows, the next load
            // returns 0 rows and clears it.
            a.hasMore = rows.size() == BaseListAdapter.PAGE;
            a.onLoadFinished();
            a.notifyDataSetChanged();
            if (callback != null) callback.onLoaded(rows.size());
        });
    }
}
