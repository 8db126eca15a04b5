/*
 * Word-list adapter over the table named by getTableName. loadPage reads a page of PAGE rows in
 * the saved sort order. On the handler's thread it appends them, updates totalCount and hasMore,
 * and announces the new range through BackgroundTask appendType with an AppendedRange. Removing a
 * row deletes it from the table, the list and the count together. A new sort order is saved and
 * then reloaded through ReloadTask.
 */
package app.ui.adapters;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;

import androidx.core.provider.AppendedRange;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.activity.LoadCallback;

import java.util.ArrayList;

import model.EntryItem;
import model.FavoriteItem;

// Dated words of table getTableName(), a page at a time, sorted: 0 as stored, 1 A-Z, 2 Z-A, 3 newest, 4 oldest.
public abstract class BaseWordListAdapter extends BaseListAdapter<FavoriteItem> {
    /**
     * Indexed by getSortOrder(), which must return 0..4 or the lookup throws; order 3 gives ORDER
     * BY ins_time DESC.
     */
    static final String[] ORDER = {"_id", "word COLLATE NOCASE", "word COLLATE NOCASE DESC", "ins_time DESC", "ins_time"};
    public boolean showDates = true;
    public int totalCount;
    public int appendType = 2;

    public BaseWordListAdapter(FragmentActivity ctx, Handler handler, RecyclerView list) {
        super(ctx, handler);
    }

    public EntryItem peekItem(int pos) { return getItemAt(pos); }

    public EntryItem removeAt(int pos) {
        FavoriteItem item = getItemAt(pos);
        if (item == null) return null;
        database.delete(getTableName(), "_id=?", String.valueOf(item.id));
        totalCount--;
        // pos is an adapter position, so the list index is pos - 1 while notifyItemRemoved takes
        // pos itself.
        items.remove(pos - 1);
        notifyItemRemoved(pos);
        return item;
    }

    @Override
    public void onDelete(int pos) { removeAt(pos); }

    @Override
    public void reloadData() { handler.post(new BackgroundTask(6, new ReloadTask(this, 0))); }

    @Override
    public void sortBy(int order) {
        // Choosing the current order again saves and reloads nothing.
        if (order == getSortOrder()) return;
        saveSortOrder(order);
        reloadData();
    }

    /**
     * Runs ReloadTask on a new thread, and completion is reported through the loadCallback field.
     */
    @Override
    public void loadNext(LoadCallback cb) { new Thread(new ReloadTask(this, 0)).start(); }

    // Worker thread: reads the next page; the UI thread appends it (BackgroundTask appendType notifies).
    public void loadPage() {
        // The offset is the current item count, so the page follows what is already shown; with 40
        // items, OFFSET 40 reads rows 41 to 60.
        final int start = items.size();
        final ArrayList<FavoriteItem> page = new ArrayList<>();
        // The table name and the ORDER clause cannot be bound as arguments, so they are joined
        // into the SQL; only limit and offset are bound.
        Cursor c = database.rawQuery("SELECT _id, word, meaning, ins_time FROM " + getTableName()
                + " ORDER BY " + ORDER[getSortOrder()] + " LIMIT ? OFFSET ?", "" + PAGE, "" + start);
        while (c.moveToNext()) {
            FavoriteItem item = new FavoriteItem();
            item.id = c.getLong(0);
            item.text = c.getString(1);
            item.meaning = c.getString(2);
            item.timestamp = c.getLong(3);
            page.add(item);
        }
        c.close();
        // The total is counted separately to work out hasMore; with 40 items plus a 20-row page
        // out of 65, 60 < 65, so more remain.
        final int total = (int) DatabaseUtils.queryNumEntries(database.getReadableDatabase(), getTableName());
        handler.post(() -> {
            // If items changed size after the read began, for instance because another page was
            // appended or the list was reloaded, this page is dropped to avoid duplicates or gaps.
            if (items.size() != start) return;
            items.addAll(page);
            totalCount = total;
            hasMore = items.size() < total;
            onLoadFinished();
            // Run inline, since this code is already on the handler's thread.
            new BackgroundTask(appendType, new AppendedRange(this, start)).run();
            if (loadCallback != null) loadCallback.onLoaded(page.size());
        });
    }
}
