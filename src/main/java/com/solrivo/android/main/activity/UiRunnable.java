/*
 * Puts the loaded set titles into the MCQ screen's list as simple text rows, and sets the status
 * line to the no-sets or pick-a-set prompt. A null list leaves the screen unchanged.
 */
package com.solrivo.android.main.activity;

import android.widget.ArrayAdapter;

import com.mobtop.android.filipino.R;

import java.util.ArrayList;

// Variant 17: shows the set titles (null: the failed load was reported).
public final class UiRunnable implements Runnable {
    public final int variant;
    public final SetSelectionTask task;
    public final ArrayList titles;

    public UiRunnable(int variant, SetSelectionTask task, ArrayList titles) {
        this.variant = variant;
        this.task = task;
        this.titles = titles;
    }

    @Override
    public void run() {
        MCQActivity a = task.activity;
        if (titles != null) {
            a.setList.setAdapter(new ArrayAdapter<Object>(a, android.R.layout.simple_list_item_1, titles));
            // An empty list (no sets at this level) gets no_sets; any titles get pick_set.
            a.statusText.setText(titles.isEmpty() ? R.string.no_sets : R.string.pick_set);
        }
    }
}
