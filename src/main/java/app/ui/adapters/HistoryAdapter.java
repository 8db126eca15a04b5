/*
 * Adapter for a history list built on BaseListAdapter. It has no table name of its own and loads
 * data through DataTask threads, with code 3 for a full load and code 5 for the next page. When a
 * non-blank filter is set, the rows come from a SearchTask instead. Sort order is kept under
 * preference key "b25", and the on/off flag under whatever key prefKey holds. A ListStateListener,
 * if set, is told whenever the list is reloaded without a search or becomes empty.
 */
package app.ui.adapters;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.AdapterUiTask;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.ItemComparator;
import com.solrivo.android.main.activity.ItemTouchHandler;
import com.solrivo.android.main.activity.LoadCallback;
import com.solrivo.android.main.utility.PreferenceHelper;

import handlers.ItemClickHandler;
import holders.BaseViewHolder;
import holders.HistoryViewHolder;
import listeners.ListStateListener;
import model.EntryItem;

import java.util.Collections;
import java.util.ConcurrentModificationException;

public final class HistoryAdapter extends BaseListAdapter {
    /**
     * Preference key for the switch state. Only the BottomSheetActivity constructor sets it, to
     * "k74".
     */
    public String prefKey;
    public ListStateListener listener;
    /**
     * A value that is non-blank after trimming makes loadData run a SearchTask. Null or
     * whitespace-only values mean no search.
     */
    public String filter;
    public StringBuilder builder;
    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position) {
        HistoryViewHolder viewHolder = ((HistoryViewHolder) holder);
        final EntryItem item = getItemAt(position);

        if (showActions) {

            viewHolder.infoView.setTag(position);
            viewHolder.extraButton.setTag(position);
            viewHolder.deleteButton.setTag(position);
            viewHolder.primaryButton.setTag(item);

            // Outside an Activity the secondary button is hidden instead of being tagged.
            if (!(context instanceof Activity))
                viewHolder.secondaryButton.setVisibility(View.GONE);
            else
                viewHolder.secondaryButton.setTag(item);


            viewHolder.actionsLayout.setVisibility(View.VISIBLE);
            // The delete and extra buttons are then set up by the base class for this position and
            // item.
            bindActionButtons(position, item, viewHolder.deleteButton, viewHolder.extraButton);
        } else
            viewHolder.actionsLayout.setVisibility(View.GONE);

    }

    @Override
    public final void loadAsync(final LoadCallback listener) {
        // Runs the full load on a new thread; loadNext starts the same task type with code 5.
        int TASK_LOAD_DATA = 3;
        new Thread(new DataTask(TASK_LOAD_DATA,this, listener)).start();
    }


    @Override
    public final void reloadData() {
        this.loadData();
    }



    @Override
    public final void saveSortOrder(int order) {
        PreferenceHelper.putInt(this.context, "b25", order);
    }

    @Override
    public final void saveSwitchState(boolean yes) {
        PreferenceHelper.putBoolean(this.context, this.prefKey, yes);
    }

    @Override
    public final boolean isFlagEnabled(){
        return PreferenceHelper.getBoolean(this.context, prefKey, true);
    }

    /**
     * recreate the list with the most recent data or data requested for search
     * */
    @Override
    public final void loadData() {
        // AdapterUiTask mode 1 is posted only when a list already exists.
        if (this.items != null) {
            Runnable action = new AdapterUiTask(this, 1);
            handler.post(action);
        }

        // With no usable filter, the listener is notified directly and no search runs.
        if (this.filter != null && !this.filter.trim().isEmpty())
            new SearchTask(this).execute();
        else
            if(listener != null)
                listener.onListUpdated();
    }

    @Override
    public final BaseViewHolder createViewHolder(View itemLayout, View.OnClickListener oc, ItemTouchHandler toucHandler, ItemClickHandler clickHandler){
        return new HistoryViewHolder(context, itemLayout, oc, toucHandler, clickHandler);
    }


    @Override
    public final int getLayoutResId() {return R.layout.history_row;}

    @Override
    public final String getTableName() {return null;}

    @Override
    public final int getSortOrder() {
        // Defaults to 0, the order that loadData reloads.
        return PreferenceHelper.getInt(this.context, "b25", 0);
    }

    @Override
    public final void onProgressChanged(final long sizeLoaded, long totalLength) { }

    @Override
    public final void sortBy(int sortOrder) {
        // Asking for the current order does nothing. Otherwise the new order is saved first, then
        // applied.
        if (sortOrder != this.getSortOrder()){
            this.saveSortOrder(sortOrder);

            // Order 0 reloads from the source, while orders 1 to 4 sort in memory with comparator
            // mode order + 10 (11 to 14). Any other value is saved but changes nothing.
            switch (sortOrder) {
                case 0:
                    this.loadData();
                    return;
                case 1:
                    Collections.sort(this.items, new ItemComparator(11));
                    this.notifyDataSetChanged();
                    return;
                case 2:
                    Collections.sort(this.items, new ItemComparator(12));
                    this.notifyDataSetChanged();
                    return;
                case 3:
                    Collections.sort(this.items, new ItemComparator(13));
                    this.notifyDataSetChanged();
                    return;
                case 4:
                    Collections.sort(this.items, new ItemComparator(14));
                    this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onSelectionCleared(){}

    @Override
    public final void clearAll(){
        // The listener hears about the change only when the list ends up empty, and a
        // ConcurrentModificationException is swallowed.
        try{
            this.items.clear();
            this.notifyDataSetChanged();
            if(this.items != null && this.items.size() == 0){
                if(listener != null)
                    listener.onListUpdated();
            }
        }  catch(ConcurrentModificationException x){}
    }

    @Override
    public final int getItemCount() {
        // The count adds one extra row when there are more than 12 items and two otherwise. For
        // example, both 12 items and 13 items report 14. updateFooter runs on every call.
        updateFooter();
        if (this.items.size() > 12)
            return this.items.size() + 1;
        else
            return this.items.size() + 2;
    }

    @Override
    public final void loadNext(LoadCallback listener) {
        int TASK_REQUEST_NEXT = 5;
        new Thread(new DataTask(TASK_REQUEST_NEXT,this, listener)).start();
    }


    @Override
    public final void removeItemAt(int pos) {
        try {
            // Adapter position pos maps to list index pos - 1, so position 1 removes items[0]. Any
            // exception is swallowed.
            this.items.remove(pos - 1);
            this.notifyItemRemoved(pos);
            // Rows from pos onward are rebound, using the new list size as the count.
            this.notifyItemRangeChanged(pos, this.items.size());
            if (this.items != null && this.items.size() == 0) {
                if (this.listener != null)
                    this.listener.onListUpdated();
            }
        } catch (Exception x) {
        }
    }

    /**
     * This constructor only calls the superclass: prefKey, filter and listener stay null and
     * nothing is loaded.
     */
    public HistoryAdapter(FragmentActivity ctx, Handler handler){
        super(ctx, handler);
    }

    /**
     * Unlike the other constructor, this one sets the preference key and starts loading right
     * away.
     */
    public HistoryAdapter(BottomSheetActivity ctx, Handler handler){
        super(ctx, handler);
        this.filter = null;
        this.prefKey = "k74";
        this.listener = null;
        this.loadData();
    }
}
