/*
 * Caches one session row's title, date, count, delete and current-session views;
 * SessionListAdapter assigns each field after inflating the row.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView countView;
    public View deleteView;
    public CompoundButton currentCheckBox;

    public SessionViewHolder(View view) {
        super(view);
    }
}
