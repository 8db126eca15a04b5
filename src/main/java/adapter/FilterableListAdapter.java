/*
 * Keeps the complete list in allItems and rebuilds the visible items list from it on every
 * applyFilter call, with subclasses deciding membership through matches. applyFilter sends no
 * change notification itself, so the caller must notify the RecyclerView afterwards.
 */
package adapter;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import app.ui.adapters.BaseListAdapter;
import model.EntryItem;

// Shows the items of allItems that match filterText.
public abstract class FilterableListAdapter<T extends EntryItem> extends BaseListAdapter<T> {
    public final ArrayList<T> allItems = new ArrayList<>();
    public String filterText;

    public FilterableListAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    public abstract boolean matches(T item, String filter);

    public void applyFilter() {
        // Clearing first means nothing from an earlier filter carries over, and the result keeps
        // the order of allItems.
        items.clear();
        for (T item : allItems) {
            if (matches(item, filterText)) {
                items.add(item);
            }
        }
    }
}
