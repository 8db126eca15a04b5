/*
 * Subclass of BaseWordListAdapter that supplies the word-of-the-day table, layout, sort order and
 * row binding; paging and storage stay in the base class. Binding fills each FavoriteViewHolder
 * from getItemAt. For a row whose meaning is still null, it starts a lookup on a new thread, keyed
 * by the row position.
 */
package app.ui.adapters;

import android.os.Handler;
import android.support.v4.os.MeaningLookupTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.ItemTouchHandler;
import com.solrivo.android.main.utility.AppUtils;

import handlers.ItemClickHandler;
import holders.BaseViewHolder;
import holders.FavoriteViewHolder;
import model.FavoriteItem;

// The words of the day, newest first, with date and meaning (looked up when not stored).
public final class WordOfDayAdapter extends BaseWordListAdapter {
    public final BottomSheetActivity host;

    public WordOfDayAdapter(BottomSheetActivity host, Handler handler, RecyclerView view) {
        super(host, handler, view);
        this.host = host;
        appendType = 0;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int pos) {
        FavoriteViewHolder vh = (FavoriteViewHolder) holder;
        FavoriteItem item = getItemAt(pos);
        vh.dateView.setText(AppUtils.formatDate(context, item.timestamp));
        if (item.meaning == null) {
            // Setting "" before the thread starts marks the lookup as pending, so binding the same
            // row again starts no second thread; an empty meaning leaves the text view untouched.
            item.meaning = "";
            new Thread(new MeaningLookupTask(this, pos)).start();
        } else if (!item.meaning.isEmpty()) vh.textView.setText(item.text + " — " + item.meaning);
        // The delete button carries the row position, while both action buttons carry the item
        // itself.
        vh.deleteButton.setTag(pos);
        vh.primaryButton.setTag(item);
        vh.secondaryButton.setTag(item);
        vh.actionsLayout.setVisibility(showActions ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseViewHolder createViewHolder(View row, View.OnClickListener oc, ItemTouchHandler touch, ItemClickHandler click) {
        return new FavoriteViewHolder(context, row, oc, touch);
    }

    @Override
    public int getLayoutResId() { return R.layout.favorite_row; }

    @Override
    public String getTableName() { return "wn_word_of_day"; }

    @Override
    public int getSortOrder() { return 3; }

    @Override
    public void clearAll() {
        // Zeroes the count first, then runs BackgroundTask 16 on a new thread with this adapter as
        // its payload.
        totalCount = 0;
        new Thread(new BackgroundTask(16, this)).start();
    }
}
