/*
 * Wraps an other-apps row for RecyclerView; the constructor only passes the row up, so all four
 * view fields start null and nothing here sets them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Holder for our_apps_item rows.
public final class OurAppViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView descriptionView;
    public TextView buttonView;
    public ImageView iconView;

    public OurAppViewHolder(View view) {
        super(view);
    }
}
