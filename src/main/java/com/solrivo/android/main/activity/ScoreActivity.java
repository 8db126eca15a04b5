/*
 * Builds its RecyclerView in code and reads every row of the scores table on the UI thread into
 * ScoreItem objects. It hands them to ScoreListAdapter together with this activity and the
 * score_id extra, which is -1 when absent. Rows are ordered by points descending, and ties show
 * the newest _id first.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.ui.adapters.ScoreListAdapter;
import model.ScoreItem;

// Word-game scores, best first; "score_id" is the current one.
public class ScoreActivity extends DBhandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        ScoreListAdapter adapter = new ScoreListAdapter();
        adapter.activityRef = this;
        adapter.currentScoreId = getIntent().getLongExtra("score_id", -1);
        adapter.scores = new ArrayList();
        // The column order fixes the getter indexes below: 0 is _id and 8 is name, so adding a
        // column means renumbering them.
        Cursor c = AppUtils.openDatabase(this).rawQuery("SELECT _id, points, level, status, found, total, duration, time, name FROM scores ORDER BY points DESC, _id DESC");
        while (c.moveToNext()) {
            ScoreItem s = new ScoreItem();
            s.id = c.getLong(0);
            s.points = c.getInt(1);
            s.level = c.getInt(2);
            s.status = c.getString(3);
            s.foundWords = c.getInt(4);
            s.totalWords = c.getInt(5);
            s.duration = c.getString(6);
            s.time = c.getLong(7);
            s.name = c.getString(8);
            adapter.scores.add(s);
        }
        c.close();
        list.setAdapter(adapter);
    }
}
