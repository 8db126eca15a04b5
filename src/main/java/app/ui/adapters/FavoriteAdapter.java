/*
 * Drives a favorites list stored in the wn_lwp_new table, on top of BaseWordListAdapter. Each row
 * can show a formatted date and a set of action buttons. The sort order and an on/off flag are
 * kept in preferences under the keys "b23" and "k73". Clearing and removing rows do their work on
 * new threads, and the row updates are posted to the UI handler.
 */
package app.ui.adapters;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.rey.material.widget.RemoveRowTask;
import com.solrivo.android.main.activity.ItemTouchHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import handlers.ItemClickHandler;
import holders.BaseViewHolder;
import holders.FavoriteViewHolder;
import model.EntryItem;
import model.FavoriteItem;

public final class FavoriteAdapter extends BaseWordListAdapter {
    @Override
    public final void bindViewHolder(BaseViewHolder holder, int pos) {
        FavoriteViewHolder viewHolder = ((FavoriteViewHolder)holder);
        final FavoriteItem entry = (FavoriteItem) getItemAt(pos);
        // The date is formatted only when it is shown; otherwise the view is collapsed with GONE.
        if(showDates) {
            viewHolder.dateView.setVisibility(View.VISIBLE);

            long time = entry.timestamp;
            String date = AppUtils.formatDate(context, time);
            viewHolder.dateView.setText(date);
        }else
            viewHolder.dateView.setVisibility(View.GONE);

        if(showActions){
            // The delete button is tagged with its position, while the other two buttons are
            // tagged with the item itself, so their click handlers read different kinds of tag.
            viewHolder.deleteButton.setTag(pos);
            viewHolder.primaryButton.setTag(getItemAt(pos));
            viewHolder.secondaryButton.setTag(getItemAt(pos));
            viewHolder.actionsLayout.setVisibility(View.VISIBLE);
        }else
            viewHolder.actionsLayout.setVisibility(View.GONE);
    }

    @Override
    public final BaseViewHolder createViewHolder(View itemLayout, View.OnClickListener oc, ItemTouchHandler toucHandler, ItemClickHandler clickHandler){
        // deleteButton and dateView are looked up here because bindViewHolder uses both on every
        // row.
        FavoriteViewHolder vh = new FavoriteViewHolder(context, itemLayout, oc, toucHandler);
        vh.deleteButton = (ImageView) itemLayout.findViewById(R.id.del);
        vh.dateView = (TextView) itemLayout.findViewById(R.id.date);

        return vh;
    }



    public FavoriteAdapter(FragmentActivity ctx, Handler handler, RecyclerView pView) {
        super(ctx, handler, pView);
    }

    @Override
    public final int getLayoutResId() {return R.layout.favorite_row;}
    @Override
    public final int getSortOrder() { return PreferenceHelper.getInt(context, "b23", 3); }
    @Override
    public final String getTableName(){ return "wn_lwp_new";}
    @Override
    public final boolean isFlagEnabled(){ return PreferenceHelper.getBoolean(context, "k73", true); }
    @Override
    public final void clearAll() {
        // The count is reset at once. BackgroundTask case 5 then deletes the table rows off the UI
        // thread and posts case 4 to clear the list.
        totalCount = 0;
        new Thread(new BackgroundTask(5, this)).start();
    }
    @Override
    public final void saveSwitchState(boolean b) {
        PreferenceHelper.putBoolean(context,"k73", b);
    }
    @Override
    public final void saveSortOrder(int order){
        PreferenceHelper.putInt(context,"b23", order);
    }
    @Override
    public final EntryItem peekItem(int pos) {
        return null;
    }
    @Override
    public final void removeItemAt(int position){}
    @Override
    public final EntryItem removeAt(int pos) {
        // A position with no item returns null and changes nothing.
        final EntryItem item = getItemAt(pos);
        if(item == null)
            return null;
        // The item is handed to TextActionRunnable mode 0 on its own thread, while the count and
        // the row update happen right away.
        new Thread(new TextActionRunnable(this, item, 0)).start();
        totalCount--;

        // The task is given both pos - 1 and pos, for example 2 and 3 when removing position 3.
        RemoveRowTask task = new RemoveRowTask(pos - 1, this, pos, 1);
        handler.post(task);
        return item;
    }
}
