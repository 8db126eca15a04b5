/*
 * Empties a HistoryAdapter's items and tells its view to redraw, packaged as a Runnable so it can
 * be posted to the UI thread.
 */
package com.solrivo.android.main.activity;

import app.ui.adapters.HistoryAdapter;

// Type 1 (the only one): empties the list before a new search fills it.
public final class AdapterUiTask implements Runnable {
    final HistoryAdapter adapter;

    public AdapterUiTask(HistoryAdapter adapter, int type) {
        this.adapter = adapter;
    }

    public void run() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }
}
