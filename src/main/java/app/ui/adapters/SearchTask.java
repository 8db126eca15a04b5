/*
 * Runs a word search for a HistoryAdapter off the main thread and adds matches to the adapter's
 * items as they arrive. onPreExecute gives the adapter a fresh builder. doInBackground searches
 * the whole filter first and, if that returns null, searches each whitespace-separated token,
 * publishing progress after each non-null result. results and seen are shared across those
 * searches, and both callbacks copy only the tail of results beyond items, so items stays a prefix
 * of results.
 */
package app.ui.adapters;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import listeners.SearchListener;

public final class SearchTask extends AsyncTask {
    public final HistoryAdapter owner;
    public ArrayList results = new ArrayList();
    public final HashMap seen = new HashMap();
    public LinkedHashSet words;

    public SearchTask(HistoryAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final Object doInBackground(Object... params) {
        HistoryAdapter d = owner;
        int searchLevel = d.activity instanceof Activity ?
                PreferenceHelper.getInt((Activity) d.activity, "k78", 1) + 1 : 0;
        ArrayList arrayList = AppUtils.searchWords(d.filter, searchLevel, d.database, d.builder, this.results, true, this.seen);
        if (arrayList != null) {
            publishProgress();
        } else {
            String filter = d.filter;
            if ((filter != null && !AppUtils.isBlank(filter)) || (words != null && words.size() != 0)) {
                boolean isFilter = d.filter != null;
                // words is used only when filter is null; a non-null blank filter gives only empty
                // tokens, which are skipped.
                String[] array = isFilter ?
                        d.filter.split("\\s") :
                        (words != null && words.size() > 0) ?
                                (String[]) words.toArray(new String[words.size()]) : null;
                if (array != null) {
                    for (String str : array) {
                        if (str != null) {
                            str = str.trim();
                            if (!str.isEmpty()) {
                                arrayList = AppUtils.searchWords(str, searchLevel, d.database, d.builder, this.results, true, this.seen);
                                if (arrayList != null)
                                    publishProgress();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        HistoryAdapter d = owner;
        // Copies the tail: with 3 items and 8 results, results 3 to 7 are appended and an insert
        // of 5 rows at position 3 is reported.
        if (results.size() > d.items.size()) {
            int start = d.items.size();
            d.items.addAll(results.subList(d.items.size(), results.size()));
            int count = d.items.size() - start;
            d.notifier.notifyItemRangeInserted(start, count);
        }
        results.clear();
        // An AsyncTask instance executes only once, so the buffer is released after the final
        // copy.
        results = null;
        // Selection is applied again to the full item list only for an Activity owner with a
        // non-empty selection, and before the listener and onLoadFinished are called.
        if (d.activity instanceof Activity && d.selection != null && d.selection.size() > 0) {
            d.applySelection(d.items);
        }
        SearchListener listener = d.listener;
        if (listener != null)
            listener.onSearchFinished();
        d.onLoadFinished();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        owner.builder = new StringBuilder();
    }

    @Override
    public final void onProgressUpdate(Object... objArr) {
        HistoryAdapter d = owner;
        try {
            if (results.size() > d.items.size()) {
                int start = d.items.size();
                // The background search adds to results under the same lock.
                synchronized (results) { d.items.addAll(results.subList(d.items.size(), results.size())); }
                int count = d.items.size() - start;
                d.notifier.notifyItemRangeInserted(start, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
