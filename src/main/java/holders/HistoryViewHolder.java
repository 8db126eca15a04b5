/*
 * A base row holder that adds an extra button on the shared click listener and, when given an
 * ItemClickHandler, a whole-row tap handler.
 */
package holders;

import android.content.Context;
import android.view.View;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ItemTouchHandler;

import handlers.ItemClickHandler;

// A tap on the row opens its word; the info view is the word's text.
public class HistoryViewHolder extends BaseViewHolder {
    public final View infoView, extraButton;

    public HistoryViewHolder(Context ctx, View v, View.OnClickListener oc, ItemTouchHandler touch, ItemClickHandler click) {
        super(v, oc);
        infoView = textView;
        extraButton = v.findViewById(R.id.extra);
        extraButton.setOnClickListener(oc);
        // The lambda reads item when the row is tapped, so it reports the item bound most
        // recently, not the one present at construction.
        if (click != null) v.setOnClickListener(x -> click.onItemClick(item));
    }
}
