/*
 * Runs a HistoryAdapter search for each edit of the box and shows the result list only when a
 * search ends with no newer text waiting. afterTextChanged records the text, next hands it to the
 * adapter, and onSearchFinished either starts the waiting text or shows the list. Only the latest
 * text is kept, so a burst of edits during one search leads to a single further search.
 */
package listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.utility.AppUtils;

import app.ui.adapters.HistoryAdapter;
import handlers.ItemClickHandler;
import model.EntryItem;

// The main screen's search-as-you-type list. An edit made while a search runs waits for its end.
public final class SearchBoxWatcher implements TextWatcher, ListStateListener, ItemClickHandler {
    final EditText box;
    final RecyclerView list;
    final HistoryAdapter adapter;
    boolean searching;
    String pending;

    public SearchBoxWatcher(FragmentActivity host, EditText box, RecyclerView list) {
        this.box = box;
        this.list = list;
        adapter = new HistoryAdapter(host, new Handler());
        adapter.listener = this;
        adapter.clickHandler = this;
        list.setAdapter(adapter);
        box.addTextChangedListener(this);
        // The list starts hidden until a search finishes.
        onListUpdated();
    }

    public void afterTextChanged(Editable s) {
        pending = s.toString();
        if (!searching) next();
    }

    void next() {
        adapter.filter = pending;
        pending = null;
        // A blank filter leaves searching false, so the next edit starts its search at once
        // instead of waiting. Example: "a" starts a search; typing "ab" and then "abc" meanwhile
        // leaves only "abc" pending, which runs when "a" finishes.
        searching = !AppUtils.isBlank(adapter.filter);
        adapter.loadData();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void onListUpdated() { list.setVisibility(View.GONE); }

    public void onSearchFinished() {
        searching = false;
        if (pending != null) next();
        else list.setVisibility(View.VISIBLE);
    }

    // The tapped word goes into the box as a search action.
    public void onItemClick(EntryItem item) {
        // The watcher is detached while the text is set, so this setText does not start a search
        // and reopen the list.
        box.removeTextChangedListener(this);
        box.setText(item.text);
        box.addTextChangedListener(this);
        onListUpdated();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
