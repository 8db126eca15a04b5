/*
 * Holds one FAQ row's question and answer views, which MultiViewAdapter assigns after inflating
 * the row.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public TextView questionView;
    public TextView answerView;

    public FaqViewHolder(View view) {
        super(view);
    }
}
