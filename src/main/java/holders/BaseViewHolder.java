/*
 * Holds a list row's text plus its open, share and delete buttons, all wired to one click
 * listener, which can tell them apart by the view it receives. item holds the row's data so that
 * listeners can read it when the row is tapped.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;

import model.EntryItem;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public View primaryButton, secondaryButton, deleteButton, actionsLayout;
    public EntryItem item;

    public BaseViewHolder(View v, View.OnClickListener oc) {
        super(v);
        textView = v.findViewById(R.id.text);
        primaryButton = v.findViewById(R.id.open);
        secondaryButton = v.findViewById(R.id.share);
        deleteButton = v.findViewById(R.id.del);
        actionsLayout = v.findViewById(R.id.actions);
        // Every row layout must contain the open, share, del and actions ids; a missing button
        // would be null here and fail at setOnClickListener.
        primaryButton.setOnClickListener(oc);
        secondaryButton.setOnClickListener(oc);
        deleteButton.setOnClickListener(oc);
    }
}
