/*
 * The main dictionary screen: a search box with suggestions, a word page fragment, a side drawer
 * of actions, and the word and quote of the day. onCreate wires the views and starts DbHandlerTask
 * mode 2 on a background thread. showMainScreen opens the database if needed and calls loadData,
 * which fills the drawer and the daily texts; database stays null until then, so showDaily skips
 * its work before that point. Drawer rows carry an action name as their view tag, and onClick
 * passes it to openEntry. Lists opened from the drawer return a tapped word, which
 * onActivityResult puts into the search box.
 */
package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.service.DictionaryService;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import java.util.ArrayList;

import app.dictionary.misc.SharedHelper;
import app.ui.adapters.MultiViewAdapter;
import model.ItemEntry;

// The launcher and main screen.
public class DictionaryActivity extends DBhandlerActivity implements View.OnClickListener {
    // The module of each AppLaunchCallback action.
    static final String[] MODULES = {"module_grmr", "module_editor", "module_ocr", "module_bckup",
            "module_ocr", "module_ocr", "module_grmr", "module_ocr"};
    public View rootView;
    public EditText searchBox;
    public RecyclerView searchList;
    public RecyclerView drawer;
    public MultiViewAdapter drawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dictionary_main);
        rootView = findViewById(R.id.root);
        searchBox = findViewById(R.id.search_box);
        searchList = findViewById(R.id.search_list);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // The watcher is not stored, so any link it makes to the box and the list is made in its
        // constructor.
        new listeners.SearchBoxWatcher(this, searchBox, searchList);
        // Handles IME actions (which have a null event) and only the key-down of Enter, so one
        // press looks a word up once. It consumes the action only when showWord shows a word.
        searchBox.setOnEditorActionListener((v, id, event) -> (event == null || event.getAction() == android.view.KeyEvent.ACTION_DOWN)
                && showWord(v.getText().toString().trim()));
        drawer = findViewById(R.id.drawer_list);
        drawer.setLayoutManager(new LinearLayoutManager(this));
        // Rows get this activity as their click listener whenever they attach, so every recycled
        // row's clicks reach onClick, which reads the row's tag.
        drawer.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(DictionaryActivity.this);
            }

            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        findViewById(R.id.menu_button).setOnClickListener(this);
        new Thread(new DbHandlerTask(this, 2)).start();
    }

    @Override
    public void loadData() {
        String[] labels = getResources().getStringArray(R.array.drawer_labels);
        String[] actions = getResources().getStringArray(R.array.drawer_actions);
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < actions.length; i++) {
            // labels and actions are matched by index. An action of "-" becomes a bare "-" item
            // instead of an ItemEntry.
            items.add(actions[i].equals("-") ? "-" : new ItemEntry(labels[i], actions[i], R.drawable.core_icon));
        }
        drawerAdapter = new MultiViewAdapter(0);
        drawerAdapter.items = items;
        drawerAdapter.extra = new AppSettings(this);
        // The live-wallpaper row's label follows the current state, reading "Set" or "Remove".
        drawerAdapter.findLwpItem().text = lwpLabel();
        drawer.setAdapter(drawerAdapter);
        showDaily();
    }

    @Override
    public void showMainScreen() {
        if (database == null) {
            // The database is opened once, with the application context, and then kept.
            database = AppUtils.openDatabase(getApplicationContext());
        }
        loadData();
    }

    @Override
    public void handleWordOfTheDay(Intent intent) {
        showDaily();
    }

    // The day number picks today's word (kept in wn_word_of_day) and quote ("b1", its rating "k80").
    void showDaily() {
        // Before the database is open there is nothing to read; the next loadData calls this
        // again.
        if (database == null) {
            return;
        }
        // This is whole days since the Unix epoch (86400000 ms per day), so the pick changes at
        // UTC midnight, not local midnight.
        String day = String.valueOf(System.currentTimeMillis() / 86400000L);
        // OFFSET day % count picks a row by its position in _id order. For example, day 19800 with
        // 7 words gives 19800 % 7 = 4, the fifth word. max(1, …) avoids a modulo by zero, so an
        // empty table just returns no row.
        Cursor c = database.rawQuery("SELECT word, meaning FROM words ORDER BY _id LIMIT 1"
                + " OFFSET ? % max(1, (SELECT count(*) FROM words))", day);
        if (c.moveToFirst()) {
            ((TextView) findViewById(R.id.word_of_day)).setText("Word of the day: " + c.getString(0) + " - " + c.getString(1));
            // Each word goes into wn_word_of_day only the first time it is shown, along with that
            // time.
            Cursor seen = database.rawQuery("SELECT _id FROM wn_word_of_day WHERE word = ?", c.getString(0));
            if (!seen.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("word", c.getString(0));
                values.put("meaning", c.getString(1));
                values.put("ins_time", System.currentTimeMillis());
                database.insert("wn_word_of_day", values);
            }
            seen.close();
        }
        c.close();
        c = database.rawQuery("SELECT _id, quote, author, rating FROM quotes ORDER BY _id LIMIT 1"
                + " OFFSET ? % max(1, (SELECT count(*) FROM quotes))", day);
        if (c.moveToFirst()) {
            // b1 and k80 are rewritten only when the day's quote id differs from the stored one;
            // for the same quote, the rating shown is whatever k80 already holds.
            if (PreferenceHelper.getInt(this, "b1", -1) != c.getInt(0)) {
                PreferenceHelper.putInt(this, "b1", c.getInt(0));
                PreferenceHelper.putInt(this, "k80", c.getInt(3));
            }
            ((TextView) findViewById(R.id.quote_of_day)).setText("Quote of the day: " + c.getString(1) + (c.isNull(2) ? "" : " - " + c.getString(2))
                    + "\nRating: " + PreferenceHelper.getInt(this, "k80", 0) + "/5");
        }
        c.close();
    }

    public String lwpLabel() {
        return liveWallpaperSet() ? "Remove live wallpaper" : "Set live wallpaper";
    }

    boolean liveWallpaperSet() {
        // getWallpaperInfo returns null for a static wallpaper, so non-null means a live wallpaper
        // is set. Any exception or linkage error counts as not set.
        try {
            return WallpaperManager.getInstance(this).getWallpaperInfo() != null;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.menu_button) {
            drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getTag() instanceof String) {
            drawer.setVisibility(View.GONE);
            openEntry((String) view.getTag());
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise super pops the word page off the back stack
        // or leaves the screen.
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // Records the word in the history and opens its page over the search list; back closes it.
    public boolean showWord(String word) {
        // An empty term is neither recorded nor shown, and returning false leaves the editor
        // action unconsumed.
        if (word.isEmpty())
            return false;
        ContentValues row = new ContentValues();
        row.put("word", word);
        row.put("ins_time", System.currentTimeMillis());
        // With no session open, this look-up starts one (its word and time) that the history row joins.
        if (PreferenceHelper.getInt(this, "session_id", -1) == -1)
            PreferenceHelper.putInt(this, "session_id", (int) database.insert("bsession", row));
        // The id is read back after any insert. For example, with no session open, a bsession
        // insert returning 5 is stored, and this history row gets session_id 5.
        row.put("session_id", PreferenceHelper.getInt(this, "session_id", -1));
        database.insert("wn_history_new", row);
        // replace plus addToBackStack means back removes the word page and shows the search list
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.word_page,
                fragment.DictionaryFragment.newInstance(word, "search")).addToBackStack(null).commit();
        return true;
    }

    // Runs the action a drawer row's tag names.
    public void openEntry(String action) {
        Class<?> screen = null;
        switch (action) {
            case "onHistoryClick": openList("history"); break;
            case "onFavoritesClick": openList("favorites"); break;
            case "onWordOfDayClick": openList("wordofday"); break;
            case "onSessionClick": screen = SessionActivity.class; break;
            case "onQuotesClick": screen = QuotesActivity.class; break;
            case "onSettingsClick": screen = ActivitySettings.class; break;
            case "onMcqClick": screen = MCQActivity.class; break;
            case "onCategoryClick": screen = CategoryActivity.class; break;
            case "onQuizClick": screen = QuizActivity.class; break;
            case "onMatchClick": screen = ActivityWordMatching.class; break;
            // Level 2 gives the 4 x 4 grid; onMatchClick passes no extra, so it gets level 1, the
            // 3 x 3 grid.
            case "onMatch4Click": start(new Intent(this, ActivityWordMatching.class).putExtra("level", 2)); break;
            case "onGameClick": screen = ScoreActivity.class; break;
            case "onProntestClick": screen = ActivityProntest.class; break;
            case "onReadingClick": screen = ActivityReadingAssistant.class; break;
            case "onOurAppsClick": screen = ActivityOurApps.class; break;
            case "onFaqClick": showFaq(); break;
            case "onFloatingClick":
                // Below API 23, overlay permission comes with the install. From 23 on it needs the
                // user's grant, so this package's overlay settings page opens instead and the
                // service is not started.
                if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, DictionaryService.class));
                } else {
                    start(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                }
                break;
            case "onSetLWPClick":
                // With a live wallpaper set, DbHandlerTask mode 0 runs on a new thread; otherwise
                // the system's live wallpaper chooser opens.
                if (liveWallpaperSet()) {
                    new Thread(new DbHandlerTask(this, 0)).start();
                } else {
                    start(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
                }
                break;
            // Mode -1 runs right away on the UI thread.
            case "onExitClick": new DbHandlerTask(this, -1).run(); break;
            default:
                if (action.startsWith("feature")) {
                    // A "featureN" tag carries a MODULES index after its 7-character prefix; for
                    // example, "feature3" gives 3, "module_bckup". A non-number after the prefix
                    // throws NumberFormatException, and an index outside 0 to 7 throws when
                    // MODULES is indexed.
                    installFeature(Integer.parseInt(action.substring(7)));
                }
        }
        // Only the plain screen cases set screen; every other case has already acted.
        if (screen != null) {
            start(new Intent(this, screen));
        }
    }

    // A word tapped in a list comes back into the search box.
    void openList(String list) {
        // Request code 105 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, BottomSheetActivity.class).putExtra("list", list), 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no word, such as after pressing back, leaves the search box unchanged.
        if (requestCode == 105 && data != null && data.getStringExtra("word") != null) {
            searchBox.setText(data.getStringExtra("word"));
        }
    }

    void start(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showFaq() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 is given questions as items and answers as extra, matched by index.
        MultiViewAdapter adapter = new MultiViewAdapter(1);
        adapter.items = getResources().getStringArray(R.array.faq_questions);
        adapter.extra = getResources().getStringArray(R.array.faq_answers);
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle("FAQ").setView(list).setPositiveButton("OK", null).show();
    }

    // Install (b()) then AppLaunchCallback opens the module; cancel (m()) reports the refusal.
    void installFeature(int action) {
        if (dialogListener != null)
            installManager.e(dialogListener);
        // The same action picks both the module name and the AppLaunchCallback's action.
        final SharedHelper helper = new SharedHelper(new AppLaunchCallback(this, action), MODULES[action], this, 1);
        // Nothing is downloaded until Install is tapped.
        new AlertDialog.Builder(this).setTitle("Install feature")
                .setMessage("Download and install this feature now?")
                .setPositiveButton("Install", (dialog, which) -> helper.b())
                .setNegativeButton("Cancel", (dialog, which) -> helper.m()).show();
    }
}
