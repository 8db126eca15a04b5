/*
 * Base RecyclerView adapter for the app's lists. Position 0 is a blank label and positions 1..n
 * show items. The last position shows the footer: a loading mark, the empty-list text or nothing.
 * Subclasses supply the row layout, the view holder and per-row binding, and may override the
 * no-op hooks for sorting, loading and clearing. The adapter handles row clicks, keeps a selection
 * keyed by text and deletes through onDelete. It requests the next page through loadNext when the
 * last item row is bound while hasMore is set and no load is running.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ItemTouchHandler;
import com.solrivo.android.main.activity.LoadCallback;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import db.DatabaseHelper;
import handlers.ItemClickHandler;
import holders.BaseViewHolder;
import model.EntryItem;

// Row 0 is a label, rows 1..n show items[0..n-1], then a footer label.
public abstract class BaseListAdapter<T extends EntryItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * Page size for subclasses' LIMIT queries; a full page of 20 is taken to mean more rows may
     * follow.
     */
    public static final int PAGE = 20;
    /**
     * context and activity are always the same object; activity is the one checked before starting
     * the share chooser.
     */
    public final Context context, activity;
    public final Handler handler;
    public final DatabaseHelper database;
    public final ArrayList<T> items = new ArrayList<>();
    public final HashSet<String> selection = new HashSet<>();
    public final Notifier notifier = new Notifier();
    /**
     * loading keeps the same page from being requested twice; hasMore is set by page loaders and
     * checked in onBindViewHolder.
     */
    public boolean showActions, loading, hasMore;
    public String footer = "", rowTable;
    public ItemClickHandler clickHandler;
    public ItemTouchHandler touchHandler;
    public LoadCallback loadCallback;

    public BaseListAdapter(Context ctx, Handler handler) {
        context = activity = ctx;
        this.handler = handler;
        database = AppUtils.openDatabase(ctx);
    }

    // Takes list indexes; the footer is drawn again.
    public final class Notifier {
        public void notifyItemRangeInserted(int start, int count) {
            // Adding 1 turns a list index into an adapter position because of row 0. The footer at
            // items.size() + 1 is redrawn because its text depends on loading and emptiness. For
            // example, 20 items appended at start 0 insert positions 1..20 and redraw position 21.
            BaseListAdapter.this.notifyItemRangeInserted(start + 1, count);
            BaseListAdapter.this.notifyItemChanged(items.size() + 1);
        }
    }

    public abstract void bindViewHolder(BaseViewHolder holder, int pos);
    public abstract BaseViewHolder createViewHolder(View itemLayout, View.OnClickListener oc, ItemTouchHandler touch, ItemClickHandler click);
    public abstract int getLayoutResId();
    public String getTableName() { return null; }
    public int getSortOrder() { return 0; }
    public void saveSortOrder(int order) {}
    public boolean isFlagEnabled() { return true; }
    public void saveSwitchState(boolean on) {}
    public void clearAll() {}
    public void removeItemAt(int pos) {}
    public void loadAsync(LoadCallback cb) {}
    public void loadNext(LoadCallback cb) {}
    public void loadData() {}
    public void reloadData() {}
    public void sortBy(int order) {}
    public void onSelectionCleared() {}
    public void onProgressChanged(long done, long total) {}

    // A row of a list read from rowTable is deleted there too.
    public void onDelete(int pos) {
        T item = getItemAt(pos);
        // When rowTable is null, the list has no backing table and only removeItemAt runs.
        if (item != null && rowTable != null) database.delete(rowTable, "_id=?", String.valueOf(item.id));
        removeItemAt(pos);
    }

    /**
     * pos is an adapter position. With 3 items, pos 1 gives items[0] and pos 3 gives items[2]. pos
     * 0 (the header) and pos 4 (the footer) give null.
     */
    public T getItemAt(int pos) { return pos > 0 && pos <= items.size() ? items.get(pos - 1) : null; }

    public void updateFooter() {
        // Loading takes priority over emptiness, so an empty list that is still loading shows the
        // ellipsis.
        footer = loading ? "…" : items.isEmpty() ? context.getString(R.string.list_empty) : "";
    }

    public void onLoadFinished() { loading = false; }

    public void applySelection(List list) {
        // selection holds item texts. An item shows as selected whenever its text is in the set,
        // even if it is a new object, and items with equal text share one state.
        for (Object o : list) ((EntryItem) o).selected = selection.contains(((EntryItem) o).text);
        notifyDataSetChanged();
    }

    public void bindActionButtons(int pos, EntryItem item, View deleteButton, View extraButton) {
        ((CheckBox) extraButton).setChecked(item.selected);
    }

    // Delete and extra (select) are tagged with the position, open and share with the item.
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // An Integer tag is resolved through getItemAt; any other tag must be an EntryItem or this
        // cast throws.
        EntryItem item = tag instanceof Integer ? getItemAt((Integer) tag) : (EntryItem) tag;
        int id = v.getId();
        // A stale position, the header or the footer resolves to null, and the click is ignored.
        if (item == null) return;
        // The del and extra buttons need an Integer position tag, because both branches cast tag
        // to Integer.
        if (id == R.id.del) onDelete((Integer) tag);
        else if (id == R.id.extra) {
            item.selected = !item.selected;
            if (item.selected) selection.add(item.text); else selection.remove(item.text);
            // Only the toggled row is redrawn.
            notifyItemChanged((Integer) tag);
        } else if (id == R.id.share && activity instanceof Activity)
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.text), null));
        else if (clickHandler != null) clickHandler.onItemClick(item);
    }

    /**
     * updateFooter runs on every count query, so the footer text is current before binding. The 2
     * extra rows are the label and the footer, so an empty list still has 2 rows.
     */
    @Override
    public int getItemCount() { updateFooter(); return items.size() + 2; }

    /**
     * With 3 items, position 0 is type 0 (label), positions 1..3 are type 1 (items) and position 4
     * is type 2 (footer).
     */
    @Override
    public int getItemViewType(int pos) { return pos == 0 ? 0 : pos <= items.size() ? 1 : 2; }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        if (rv.getLayoutManager() == null) rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // touchHandler is assigned only here, so it stays null until the adapter is attached to a
        // RecyclerView.
        new ItemTouchHelper(touchHandler = new ItemTouchHandler(this)).attachToRecyclerView(rv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types 0 and 2 share a LabelViewHolder built on a plain TextView. Only type 1 inflates
        // the subclass layout, with this adapter as the click listener.
        if (type != 1) return new LabelViewHolder(new TextView(parent.getContext()));
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false),
                this, touchHandler, clickHandler);
    }

    // The last row asks for the next page.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        if (!(vh instanceof BaseViewHolder)) {
            ((LabelViewHolder) vh).label.setText(pos == 0 ? "" : footer);
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) vh;
        holder.item = getItemAt(pos);
        holder.textView.setText(holder.item.text);
        bindViewHolder(holder, pos);
        // pos == items.size() is the last item row; with 20 items, binding position 20 starts the
        // load. loading is set before loadNext, so binding that row again requests nothing more
        // until onLoadFinished clears it.
        if (pos == items.size() && hasMore && !loading) {
            loading = true;
            loadNext(loadCallback);
        }
    }
}
