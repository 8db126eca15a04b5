/*
 * Session list screen. It reads the current session id from the session_id preference, with -1
 * meaning none, and gives it and the shared database to SessionListAdapter, which loads its own
 * rows. The menu button opens a popup whose two items go to TaskDispatcher variant 2.
 * onCloseSession clears the current id in all three places it lives (field, preference and
 * adapter) and redraws, so no row shows as current.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.util.ArrayList;

import app.ui.adapters.SessionListAdapter;
import db.DatabaseHelper;

// Lists the sessions with their history counts; the current one is checked. The menu deletes all or closes it.
public class SessionActivity extends DBhandlerActivity {
    public DatabaseHelper databaseHelper;
    public long currentSessionId;
    public SessionListAdapter historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        databaseHelper = AppUtils.openDatabase(this);
        currentSessionId = PreferenceHelper.getInt(this, "session_id", -1);
        historyList = new SessionListAdapter();
        historyList.activity = this;
        historyList.context = this;
        historyList.sessions = new ArrayList();
        historyList.database = databaseHelper;
        historyList.currentSessionId = currentSessionId;
        RecyclerView list = findViewById(R.id.session_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(historyList);
        historyList.reloadSessions();
        findViewById(R.id.session_menu).setOnClickListener(this::showMenu);
    }

    public void showMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        Menu menu = popup.getMenu();
        // Ids 0 and 1 are the values the dispatcher receives for these two items.
        menu.add(0, 0, 0, R.string.session_delete_all);
        menu.add(0, 1, 1, R.string.session_close);
        popup.setOnMenuItemClickListener(new TaskDispatcher(2, this));
        popup.show();
    }

    // No session is current any more.
    public void onCloseSession(View view) {
        // -1 is the same no-session value that onCreate uses as the preference default.
        currentSessionId = -1;
        PreferenceHelper.putInt(this, "session_id", -1);
        historyList.currentSessionId = -1;
        historyList.notifyDataSetChanged();
    }
}
