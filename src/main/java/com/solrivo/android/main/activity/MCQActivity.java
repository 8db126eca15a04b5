/*
 * Screen listing the multiple-choice question sets. onCreate wires the layout and list, opens the
 * shared database into questionSource, then starts SetSelectionTask variant 0 on a new thread to
 * load the titles. Tapping a set runs SetSelectionTask variant 1 directly on the UI thread
 * instead.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import db.DatabaseHelper;

// Multiple-choice quiz: the question sets of level k107.
public class MCQActivity extends DBhandlerActivity {
    public DatabaseHelper questionSource;
    public TextView statusText;
    public ListView setList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq);
        statusText = findViewById(R.id.status);
        setList = findViewById(R.id.list);
        setList.setOnItemClickListener((parent, view, position, id) -> new SetSelectionTask(this, 1).run());
        questionSource = AppUtils.openDatabase(this);
        new Thread(new SetSelectionTask(this, 0)).start();
    }
}
