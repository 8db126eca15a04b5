/*
 * Caches the views of one score row, including the inner container whose background marks the
 * current score; ScoreListAdapter fills every field after inflation.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView statusView;
    public TextView levelView;
    public TextView wordView;
    public TextView durationView;
    public TextView dateView;
    public TextView nameView;
    public TextView pointView;
    public View innerView;

    public ScoreViewHolder(View view) {
        super(view);
    }
}
