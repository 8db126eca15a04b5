/*
 * ViewHolder whose label is the item view itself when that view is a TextView, and otherwise its
 * child view with id label.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.mobtop.android.filipino.R;

public class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView label;
    public LabelViewHolder(View itemView) {
        super(itemView);
        if(itemView instanceof TextView)
            label = (TextView) itemView;
        else
            label = (TextView) itemView.findViewById(R.id.label);
    }
}
