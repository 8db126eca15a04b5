/*
 * Shows one word list in a RecyclerView, picked by the "list" extra, with a sort spinner, an edit
 * checkbox and a clear button, all wired up by attachAdapter. The favorites and history adapters
 * are attached at once. The word-of-day adapter loads its first page on a background thread and is
 * then handed over through a BackgroundTask posted to handler. The activity itself is the click
 * handler, load callback and list-state listener, so adapter events come back here, and a tapped
 * entry is returned as the result and closes the screen.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;

import app.ui.adapters.AdapterHolder;
import app.ui.adapters.BackgroundTask;
import app.ui.adapters.BaseListAdapter;
import app.ui.adapters.FavoriteAdapter;
import app.ui.adapters.HistoryAdapter;
import app.ui.adapters.WordOfDayAdapter;
import handlers.ItemClickHandler;
import listeners.ListStateListener;
import model.EntryItem;

// The word lists: extra "list" = "favorites", "wordofday", else the history. A tapped word is the result "word".
public class BottomSheetActivity extends DBhandlerActivity implements LoadCallback, ListStateListener, ItemClickHandler,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Created on the UI thread, so it binds to that thread's looper and everything posted to it
     * runs there.
     */
    public final Handler handler = new Handler();
    public RecyclerView list;
    public BaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.bottom_sheet);
        list = findViewById(R.id.list);
        String mode = getIntent().getStringExtra("list");
        if ("favorites".equals(mode)) {
            attachAdapter(new FavoriteAdapter(this, handler, list));
            adapter.reloadData();
        } else if ("wordofday".equals(mode)) {
            // The word-of-day list hides the sort spinner.
            findViewById(R.id.sort).setVisibility(View.GONE);
            new Thread(() -> {
                WordOfDayAdapter a = new WordOfDayAdapter(this, handler, list);
                a.loadPage();
                // The loaded adapter is posted to handler, so it is handed back on the UI thread
                // rather than on this worker thread.
                handler.post(new BackgroundTask(1, new AdapterHolder(a)));
            }).start();
        } else {
            HistoryAdapter h = new HistoryAdapter(this, handler);
            h.listener = this;
            // rowTable names the table the history list reads, the same one onClick deletes from.
            h.rowTable = "wn_history_new";
            attachAdapter(h);
            h.loadAsync(this);
        }
    }

    public void attachAdapter(BaseListAdapter a) {
        adapter = a;
        a.clickHandler = this;
        a.loadCallback = this;
        // showActions starts from the adapter's saved flag, and the checkbox below mirrors it.
        a.showActions = a.isFlagEnabled();
        list.setAdapter(a);
        Spinner sort = findViewById(R.id.sort);
        // The saved order is selected before the listener is attached, so restoring it does not
        // call sortBy at that point.
        sort.setSelection(a.getSortOrder(), false);
        sort.setOnItemSelectedListener(this);
        CheckBox edit = findViewById(R.id.edit);
        edit.setChecked(a.showActions);
        edit.setOnCheckedChangeListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
    }

    @Override
    public void handleWordOfTheDay(Intent intent) {
        // Only the word-of-day list reloads when this broadcast arrives.
        if (adapter instanceof WordOfDayAdapter) adapter.reloadData();
    }

    public void onClick(View clear) {
        // For the history, the rows are deleted from the database too; the other lists only clear
        // their adapter.
        if (adapter instanceof HistoryAdapter) adapter.database.delete("wn_history_new", null);
        adapter.clearAll();
    }

    public void onCheckedChanged(CompoundButton b, boolean on) {
        // The state is saved so the next attachAdapter restores it.
        adapter.saveSwitchState(on);
        adapter.showActions = on;
        adapter.notifyDataSetChanged();
    }

    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) { adapter.sortBy(pos); }

    public void onNothingSelected(AdapterView<?> parent) {}

    public void onItemClick(EntryItem item) {
        setResult(RESULT_OK, new Intent().putExtra("word", item.text));
        finish();
    }

    // A first page or a reload shows from the top.
    public void onLoaded(int count) {
        // When count equals the whole item list, the load was a first page or a reload. For
        // example, a first page of 20 with 20 items scrolls to the top, but a second page of 20
        // that makes 40 does not.
        if (adapter.items.size() == count) list.scrollToPosition(0);
    }

    // The history shown unfiltered or emptied is read again.
    public void onListUpdated() { adapter.loadAsync(this); }

    public void onSearchFinished() {}
}
