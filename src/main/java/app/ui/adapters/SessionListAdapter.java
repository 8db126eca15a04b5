/*
 * Lists saved sessions in a RecyclerView, each row with a title, date, count, a current-session
 * checkbox and a delete view. reloadSessions empties the list and, when a database is set, starts
 * a BackgroundTask thread to refill it.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.SessionActivity;

import java.util.ArrayList;

import db.DatabaseHelper;
import model.SessionItem;

public final class SessionListAdapter extends RecyclerView.Adapter {
    public SessionActivity activity;
    public SessionActivity context;
    public ArrayList sessions;
    public DatabaseHelper database;
    /**
     * Id of the active session; the row whose session id matches gets its checkbox checked.
     */
    public long currentSessionId;


    @Override
    public final int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SessionViewHolder sessionHolder = (SessionViewHolder) holder;
        SessionItem session = (SessionItem) sessions.get(position);
        sessionHolder.titleView.setText(session.word);
        sessionHolder.dateView.setText(session.date);
        String count = session.count + "";
        sessionHolder.countView.setText(count);
        boolean checked = session.id == currentSessionId;
        CompoundButton checkView = sessionHolder.currentCheckBox;
        // Set on every bind, to true or false, so a recycled checkbox never keeps another row's
        // state.
        checkView.setChecked(checked);
        // The checkbox and the delete view both carry the row position as their tag, refreshed on
        // each bind.
        checkView.setTag(position);
        sessionHolder.deleteView.setTag(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = kotlin.collections.n_2.d(parent, R.layout.session_item, parent, false);
        SessionViewHolder sessionHolder = new SessionViewHolder(itemView);
        sessionHolder.titleView = itemView.findViewById(R.id.title);
        sessionHolder.countView = itemView.findViewById(R.id.count);
        sessionHolder.deleteView = itemView.findViewById(R.id.delete);
        sessionHolder.dateView = itemView.findViewById(R.id.date);
        sessionHolder.currentCheckBox = itemView.findViewById(R.id.current);
        return sessionHolder;
    }

    public final void reloadSessions() {
        sessions.clear();
        // With no database the list is left empty and no thread starts.
        if (database == null) {
            return;
        }

        Thread thread = new Thread(new BackgroundTask(14, this));
        thread.start();
    }
}
