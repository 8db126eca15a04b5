/*
 * Quote browser built on an expandable list whose groups and children come from
 * QuotesExpandableAdapter over the shared database. A tab bar sets the adapter's mode and reloads
 * through QuotesTask, and children load lazily when a group expands. Tapping a quote records its
 * group and child in chapter and position, then opens a popup whose actions either go to
 * TaskDispatcher or rate the quote directly. The add/update dialog watches its two fields with
 * QuoteTextWatcher and saves on a background QuoteUpdateTask, which reports back through
 * onQuoteSaved. QuoteStore gives tasks the quote text and writes the bookmark column.
 */
package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapters.QuotesExpandableAdapter;

// Quote tabs (keywords, ranges of 50, authors, favourites), a menu per quote, an add/update dialog.
public class QuotesActivity extends DBhandlerActivity {
    public ExpandableListView list;
    public QuotesExpandableAdapter adapter;
    public Tabs tabs;
    public QuoteStore quoteStore = new QuoteStore();
    public int chapter;
    public int position;
    public TextToSpeech textToSpeech;
    public HashMap<String, String> speechParams = new HashMap<>();
    public View dialogView;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // This is the database field inherited from DBhandlerActivity; the adapter and QuoteStore
        // both use this same reference.
        database = AppUtils.openDatabase(this);
        adapter = new QuotesExpandableAdapter();
        adapter.activity = this;
        adapter.database = database;
        adapter.settings = new AppSettings(this);
        adapter.groups = new ArrayList();
        adapter.inflater = getLayoutInflater();
        list = findViewById(R.id.quote_list);
        list.setAdapter(adapter);
        // Children are fetched only when their group expands, and the list is then redrawn with
        // them.
        list.setOnGroupExpandListener(group -> {
            adapter.loadChildren(group);
            adapter.notifyDataSetChanged();
        });
        list.setOnChildClickListener((parent, view, group, child, id) -> {
            showQuoteMenu(view, group, child);
            return true;
        });
        tabs = new Tabs(findViewById(R.id.quote_tabs));
        findViewById(R.id.quote_new).setOnClickListener(v -> showQuoteDialog());
        // The init listener ignores its status; the engine is shut down in onDestroy to release
        // it.
        textToSpeech = new TextToSpeech(this, status -> { });
        // Runs inline on the UI thread with variant 1 for the first load; a tab click uses variant
        // 0.
        new QuotesTask(this, 1).run();
    }

    @Override
    protected void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }

    // Items 0-4 go to TaskDispatcher 3 (favourites offer removal, other tabs adding); 11-15 rate.
    public void showQuoteMenu(View anchor, int group, int child) {
        // Kept in fields so the rating branch below, and the dispatcher holding this activity, can
        // find the tapped quote after the menu closes.
        chapter = group;
        position = child;
        PopupMenu popup = new PopupMenu(this, anchor);
        Menu menu = popup.getMenu();
        String[] names = getResources().getStringArray(R.array.quote_menu);
        // Exactly one of items 2 and 3 is dropped: item 3 outside mode 3, item 2 inside it.
        for (int i = 0; i < names.length; i++)
            if (i != (adapter.mode == 3 ? 2 : 3))
                menu.add(0, i, i, names[i]);
        SubMenu rate = menu.addSubMenu(0, 9, 9, R.string.quote_rate);
        // Ids are 10 plus the stars, above the cut-off of 10 the listener tests; the stored rating
        // is the id minus 10, so id 13 rates 3.
        for (int stars = 1; stars <= 5; stars++)
            rate.add(0, 10 + stars, stars, stars + " ★");
        TaskDispatcher dispatcher = new TaskDispatcher(3, this);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() <= 10)
                return dispatcher.onMenuItemClick(item);
            adapter.setChildRating(chapter, position, item.getItemId() - 10);
            return true;
        });
        popup.show();
    }

    public void showQuoteDialog() {
        // Inflated with no parent; dialogView is reset to null when the dialog is dismissed.
        dialogView = getLayoutInflater().inflate(R.layout.quote_dialog, null);
        EditText quote = dialogView.findViewById(R.id.et_quote);
        EditText meaning = dialogView.findViewById(R.id.et_meaning);
        // Watcher variant 0 serves the quote field and variant 1 the meaning field.
        quote.addTextChangedListener(new QuoteTextWatcher(this, 0));
        meaning.addTextChangedListener(new QuoteTextWatcher(this, 1));
        dialogView.findViewById(R.id.addUpdateclear_word).setOnClickListener(v -> quote.setText(""));
        dialogView.findViewById(R.id.addUpdateclear_meaning).setOnClickListener(v -> meaning.setText(""));
        // Add passes mode 1 and Update mode 0; the outcome returns as "Quote added" or "Quote
        // updated" through UiRefreshTask and onQuoteSaved.
        dialogView.findViewById(R.id.tv_add).setOnClickListener(v -> saveQuote(v, quote, meaning, 1));
        dialogView.findViewById(R.id.tv_update).setOnClickListener(v -> saveQuote(v, quote, meaning, 0));
        dialog = new AlertDialog.Builder(this).setView(dialogView).setOnDismissListener(d -> dialogView = null).show();
    }

    void saveQuote(View button, EditText quote, EditText meaning, int mode) {
        String text = quote.getText().toString().trim();
        // Nothing is saved while the pressed button is disabled or the quote is blank after
        // trimming; an empty meaning is allowed.
        if (button.isEnabled() && !text.isEmpty())
            new Thread(new QuoteUpdateTask(this, text, meaning.getText().toString().trim(), mode)).start();
    }

    public void onQuoteSaved(String message) {
        // dialog stays null until showQuoteDialog has run once.
        if (dialog != null)
            dialog.dismiss();
        AppUtils.showToast(this, message, Toast.LENGTH_SHORT);
        // Reloads the groups and expanded children so the saved quote appears.
        AppUtils.refreshList(list, this);
    }

    public void updateClearIcon(View clearIcon, CharSequence text) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as text
        // is typed or cleared.
        clearIcon.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    // The selected tab is the adapter mode.
    public final class Tabs implements View.OnClickListener {
        public final ViewGroup bar;

        Tabs(ViewGroup bar) {
            this.bar = bar;
            // Every child of the bar is a tab, and its index in the bar is the mode number.
            for (int i = 0; i < bar.getChildCount(); i++)
                bar.getChildAt(i).setOnClickListener(this);
        }

        public void selectTab(int index) {
            // Only the chosen tab gets the accent color resource; the others get 0, which removes
            // their background.
            for (int i = 0; i < bar.getChildCount(); i++)
                bar.getChildAt(i).setBackgroundResource(i == index ? AppUtils.themeColor(QuotesActivity.this, 0) : 0);
            adapter.mode = index;
        }

        @Override
        public void onClick(View tab) {
            // The mode is set before the reload on the next line, so QuotesTask sees the new tab.
            selectTab(bar.indexOfChild(tab));
            new QuotesTask(QuotesActivity.this, 0).run();
        }
    }

    /**
     * Lets tasks read a quote's text and set its bookmark flag by group and child.
     */
    public final class QuoteStore {
        public String getQuote(int group, int child) {
            return adapter.getChildText(group, child);
        }

        public void setFavorite(int group, int child, int flag) {
            ContentValues values = new ContentValues();
            values.put("bookmark", flag);
            // The row is chosen by the quote's id, passed as a string argument.
            database.update("quotes", values, "_id=?", "" + adapter.getChild(group, child).id);
            // On the favourites tab (mode 3) the list is reloaded so the change shows at once.
            if (adapter.mode == 3)
                AppUtils.refreshList(list, QuotesActivity.this);
        }
    }
}
