/*
 * Wraps a drawer row for RecyclerView; the constructor only passes the view up, so both public
 * view fields start null and nothing here assigns them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Holder for drawer_item and drawer_items_divider rows (a divider has neither view).
public final class DrawerViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionView;
    public ImageView iconView;

    public DrawerViewHolder(View view) {
        super(view);
    }
}
