/*
 * Drives the word page for one query at a time. showEntry rebuilds the rows, stores the current
 * word in preferences, and starts worker tasks for results, settings and properties. Workers never
 * notify directly: updates come back through handler posts to refreshItem or updateItems, which
 * find a row by type and notify only that position. The details row hosts a nested RecyclerView
 * bound to the shared WordPropertiesAdapter, and the favorite and saved states are read from
 * fields at bind time.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SavedQueryTask;
import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import db.DatabaseHelper;
import fragment.DictionaryFragment;
import model.QueryItem;
import model.WordEntry;
import model.WordListItem;

// The word page: one row per item type (1004 header, 4 details with the properties rows, 1001 query).
public class WordSearchModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Bound to the main looper, so posts from worker threads run their notify calls on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DatabaseHelper database;
    public final DictionaryFragment controllerLink;
    public final WordPropertiesAdapter properties;
    public final ArrayList<WordListItem> items = new ArrayList<>();
    public List<WordEntry> entries = new ArrayList<>();
    public WordEntry currentEntry;
    public WordEntry selectedEntry;
    public String query;
    public final String source;
    public boolean saved;

    public WordSearchModel(DictionaryFragment fragment, String source) {
        this.controllerLink = fragment;
        this.context = fragment.requireContext();
        this.database = AppUtils.openDatabase(context);
        this.source = source;
        this.properties = new WordPropertiesAdapter(context, handler, this);
    }

    public void showEntry(WordEntry entry, String query) {
        this.query = query;
        currentEntry = selectedEntry = entry;
        saved = false;
        items.clear();
        // A word missing from the dictionary gets no header row.
        if (entry != null)
            items.add(new WordListItem(1004));
        // Without a header, the details row sits at index 0 instead of 1, which is why rows are
        // always found by type rather than by index.
        items.add(new WordListItem(4));
        items.add(new QueryItem());
        notifyDataSetChanged();
        PreferenceHelper.prefs(context).edit().putString("k44", getCurrentWord()).apply();
        // Both ResultTask modes and the settings loader run on separate threads, so their results
        // may arrive in any order.
        new Thread(new ResultTask(this, query, source, 1)).start();
        new Thread(new ResultTask(this, query, source, 0)).start();
        new Thread(new SettingsLoaderTask(this, 0)).start();
        // BackgroundTask 11 reaches this model through two DataTask holders (never run).
        handler.post(new BackgroundTask(11, new DataTask(11, new DataTask(11, this, null), null)));
    }

    public String getCurrentWord() {
        // Falls back to the raw query when no entry matched; the result is null only when both are
        // null.
        return currentEntry != null ? currentEntry.word : query;
    }

    public int getActiveIndex() {
        return entries.indexOf(selectedEntry);
    }

    // Broadcasts may come from any thread.
    public void updateFavorite(boolean favorite) {
        if (currentEntry != null)
            currentEntry.favorite = favorite;
        // The field changes on the caller's thread, but the header redraw is always posted to the
        // main looper.
        handler.post(() -> refreshItem(1004));
    }

    public Object getItemByType(int type) {
        for (WordListItem item : items)
            if (item.type == type)
                return item;
        return null;
    }

    public void refreshItem(int type) {
        if (type == 4 && currentEntry != null)
            properties.setWords(currentEntry.related);
        // Nothing is notified when no row of that type exists, e.g. header 1004 after
        // showEntry(null, q), since indexOf(null) gives -1.
        int i = items.indexOf(getItemByType(type));
        if (i >= 0)
            notifyItemChanged(i);
    }

    // Called off the UI thread: the payload rebinds only the text size.
    public void updateItems(final int type, final ArrayList<Integer> payload) {
        // The index is looked up when the post runs, not when it is queued, so row changes made in
        // between are taken into account.
        handler.post(() -> {
            int i = items.indexOf(getItemByType(type));
            if (i >= 0)
                notifyItemChanged(i, payload);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.word_row, parent, false);
        // Only the details layout gets the nested list: it is made visible and given the single
        // shared properties adapter, so any details row shows the same words.
        if (type == 4) {
            RecyclerView list = v.findViewById(R.id.row_list);
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(properties);
        }
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        View v = holder.itemView;
        TextView text = v.findViewById(R.id.row_text);
        // The text size choice k39: small, medium, large.
        text.setTextSize(16 + 3 * Math.max(0, Math.min(PreferenceHelper.getInt(context, "k39", 0), 2)));
        // A non-empty payload, as sent by updateItems, stops after the size change and keeps the
        // row's text and buttons as they were.
        if (!payloads.isEmpty())
            return;
        WordListItem item = items.get(position);
        TextView fav = v.findViewById(R.id.row_fav);
        TextView save = v.findViewById(R.id.row_save);
        fav.setVisibility(item.type == 1004 ? View.VISIBLE : View.GONE);
        save.setVisibility(fav.getVisibility());
        if (item.type == 1004) {
            text.setText(currentEntry.word);
            fav.setText(currentEntry.favorite ? R.string.word_fav : R.string.word_unfav);
            save.setText(saved ? R.string.word_saved : R.string.word_save);
            // The listeners read currentEntry and saved when clicked, so each one flips the state
            // as it stands then, not as it was at bind.
            fav.setOnClickListener(x -> controllerLink.sendFavorite(!currentEntry.favorite));
            save.setOnClickListener(x -> new Thread(new SavedQueryTask(10, this, !saved)).start());
        } else if (item.type == 4) {
            // With no entry, the details row shows word_missing filled with the query; an entry
            // with a null meaning shows empty text.
            text.setText(currentEntry == null ? context.getString(R.string.word_missing, query)
                    : currentEntry.meaning == null ? "" : currentEntry.meaning);
        } else {
            QueryItem q = (QueryItem) item;
            text.setText(q.query == null ? "" : context.getString(R.string.word_query, q.query, q.source));
        }
    }
}
