/*
 * Lists past game scores in a RecyclerView, with one game_score_item row per ScoreItem in scores,
 * and highlights the row whose id equals currentScoreId. activityRef must be set before binding
 * because it is passed to AppUtils.formatDuration.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.ScoreActivity;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import model.ScoreItem;

public final class ScoreListAdapter extends RecyclerView.Adapter {
    public ScoreActivity activityRef;
    public ArrayList scores;
    /**
     * Id of the score to highlight; it is compared with each item's id on every bind.
     */
    public long currentScoreId;

    @Override
    public final int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreViewHolder h = (ScoreViewHolder) holder;
        h.durationView.setText(((ScoreItem) scores.get(position)).duration);
        String point = ((ScoreItem) scores.get(position)).points + "";
        h.pointView.setText(point);
        // Level 1 shows "3 X 3" and every other level shows "4 X 4".
        String level = ((ScoreItem) scores.get(position)).level == 1 ? "3 X 3" : "4 X 4";
        h.levelView.setText(level);
        String status = ((ScoreItem) scores.get(position)).status;
        h.statusView.setText(status);
        // Found words over total words, so 7 found of 12 shows "7/12".
        String words = ((ScoreItem) scores.get(position)).foundWords + "/" + ((ScoreItem) scores.get(position)).totalWords;
        h.wordView.setText(words);
        long time = ((ScoreItem) scores.get(position)).time;
        // The raw time value is formatted through AppUtils with the activity rather than shown as
        // a number.
        String timeText = AppUtils.formatDuration(activityRef, time);
        h.dateView.setText(timeText);
        String name = ((ScoreItem) scores.get(position)).name;
        h.nameView.setText(name);

        long scoreId = ((ScoreItem) scores.get(position)).id;
        View view = h.innerView;
        // Every other row is reset to transparent, so a recycled view loses an earlier
        // highlight.
        if (scoreId == currentScoreId)
            view.setBackgroundColor(Color.parseColor("#f2f0f0"));
        else view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = kotlin.collections.n_2.d(parent, R.layout.game_score_item, parent, false);
        ScoreViewHolder holder = new ScoreViewHolder(view);
        // All view lookups happen once per inflated row; onBindViewHolder only sets text and
        // background.
        holder.innerView = view.findViewById(R.id.inner);
        holder.pointView = view.findViewById(R.id.point);
        holder.levelView = view.findViewById(R.id.level);

        holder.wordView = view.findViewById(R.id.word);
        holder.statusView = view.findViewById(R.id.status);
        holder.durationView = view.findViewById(R.id.duration);
        holder.dateView = view.findViewById(R.id.date);
        holder.nameView = view.findViewById(R.id.name);
        return holder;
    }


}
