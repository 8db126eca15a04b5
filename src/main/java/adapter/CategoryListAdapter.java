/*
 * Adapts category items to the shared filterable list. Each row shows the item's group in the date
 * field and hides its action row. Tapping a row goes to the host's openListener, which can read
 * the row's position from the view tag. Which items appear is decided by
 * FilterableListAdapter.applyFilter, which calls matches for every item.
 */
package adapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.CategoryActivity;
import com.solrivo.android.main.activity.ItemTouchHandler;

import data.CategoryItem;
import handlers.ItemClickHandler;
import holders.BaseViewHolder;

// Category rows (name, group) tagged with their position; the filter is a group or "All".
public class CategoryListAdapter extends FilterableListAdapter<CategoryItem> {
    public final CategoryActivity host;

    public CategoryListAdapter(CategoryActivity host) {
        super(host, new Handler());
        this.host = host;
    }

    @Override
    public boolean matches(CategoryItem item, String filter) {
        // The "All" label comes from string resources, so it is compared in its localized form.
        // Any other filter keeps only items whose group equals it exactly.
        return filter.equals(context.getString(R.string.all)) || filter.equals(item.group);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.favorite_row;
    }

    @Override
    public BaseViewHolder createViewHolder(View row, View.OnClickListener oc, ItemTouchHandler touch, ItemClickHandler click) {
        // The touch and click handlers are not passed to the holder; row clicks are wired up on
        // each bind instead.
        return new BaseViewHolder(row, oc);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int pos) {
        holder.actionsLayout.setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.date)).setText(((CategoryItem) holder.item).group);
        // The tag is the adapter position, which is one more than the item's index in items
        // because row 0 is the header label.
        holder.itemView.setTag(pos);
        holder.itemView.setOnClickListener(host.openListener);
    }
}
