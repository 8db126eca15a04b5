/*
 * A base row holder that also finds the row's date view under the date id.
 */
package holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ItemTouchHandler;

public class FavoriteViewHolder extends BaseViewHolder {
    public TextView dateView;

    public FavoriteViewHolder(Context ctx, View v, View.OnClickListener oc, ItemTouchHandler touch) {
        super(v, oc);
        dateView = v.findViewById(R.id.date);
    }
}
