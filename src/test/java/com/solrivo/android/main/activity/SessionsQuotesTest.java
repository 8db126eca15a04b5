/*
 * Checks the reading-session list and the quotes screen against the shared database. Sessions come
 * from searches on the main screen launched through StartTest.launch, and sessions opens the list,
 * checks each row and opens its popup. Quotes are inserted with add, opened with openChild and
 * acted on through menuClick on the newest popup. waitFor runs all main-looper tasks, delayed ones
 * included, because list loads and dialogs post their work.
 */
package com.solrivo.android.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

import app.ui.adapters.QuoteGroup;

@RunWith(RobolectricTestRunner.class)
public class SessionsQuotesTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so every test opens the database afresh from the
     * application context.
     */
    db.DatabaseHelper db = AppUtils.openDatabase(context);

    /**
     * Takes alternating column names and values and stores each value as a string, so 4 becomes
     * "4". An odd count makes pairs[i + 1] throw. Returns whatever db.insert returns.
     */
    long add(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2)
            values.put((String) pairs[i], "" + pairs[i + 1]);
        return db.insert(table, values);
    }

    int count(String table, String where) {
        // The caller's condition follows " where ". Passing "1" counts every row.
        return AppUtils.countRows(db, table, " where " + where);
    }

    void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // runToEndOfTasks also runs delayed tasks, which a plain idle would leave queued.
            shadowOf(getMainLooper()).runToEndOfTasks();
        }
        assertTrue(done.getAsBoolean());
    }

    void menuClick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item found by id, so the popup need not be
        // shown. An id that is missing from the menu passes null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    String cell(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        // The current column is a CompoundButton and gives "true" or "false". Other columns give
        // their text.
        return "" + (id == R.id.current ? ((CompoundButton) view).isChecked() : view.getText());
    }

    // Opens Sessions, checks each row's title, count and check (and the first date), opens its menu.
    RecyclerView sessions(String rows) throws Exception {
        SessionActivity activity = Robolectric.buildActivity(SessionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.session_list);
        // "dog2true;".split(";") drops the trailing empty string, so one row is expected. Waiting
        // for the last count to differ from "0" means the counts have loaded.
        waitFor(() -> list.getChildCount() == rows.split(";").length
                && !cell(list, list.getChildCount() - 1, R.id.count).equals("0"));
        String shown = "";
        for (int row = 0; row < list.getChildCount(); row++)
            shown += cell(list, row, R.id.title) + cell(list, row, R.id.count) + cell(list, row, R.id.current) + ";";
        assertEquals(rows, shown);
        android.database.Cursor first = db.rawQuery("SELECT ins_time FROM bsession");
        assertTrue(first.moveToFirst());
        // The first row's date must equal the first stored session's ins_time, formatted the app's
        // way.
        assertEquals(AppUtils.formatDate(activity, first.getLong(0)), cell(list, 0, R.id.date));
        activity.findViewById(R.id.session_menu).performClick();
        return list;
    }

    @Test
    public void sessionListAndMenu() throws Exception {
        DictionaryActivity main = StartTest.launch(null);
        // Both searches land in one session, named after its first word, with two words.
        for (String word : new String[]{"dog", "cat"}) {
            main.searchBox.setText(word);
            main.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        RecyclerView list = sessions("dog2true;");
        // Item 1 is expected to make the session no longer current.
        menuClick(1);
        waitFor(() -> cell(list, 0, R.id.current).equals("false"));
        main.showWord("bird");
        RecyclerView next = sessions("dog2false;bird1true;");
        // Item 0 is expected to delete every session: all three history rows move to session_id
        // -1, bsession becomes empty and the list clears.
        menuClick(0);
        assertEquals(3, count("wn_history_new", "session_id=-1"));
        assertEquals(0, count("bsession", "1"));
        waitFor(() -> next.getChildCount() == 0);
    }

    void openChild(QuotesActivity activity) throws Exception {
        // Row 0 of the expanded list is the group header, so the first quote is child view 1.
        // Clicking it opens the popup that menuClick acts on.
        ExpandableListView list = activity.list;
        list.expandGroup(0);
        waitFor(() -> {
            TextView text = list.getChildCount() > 1 ? list.getChildAt(1).findViewById(R.id.text_view_1) : null;
            return text != null && text.getText().toString().equals("My dream");
        });
        list.performItemClick(list.getChildAt(1), 1, 0);
    }

    @Test
    public void quoteTabsMenuRating() throws Exception {
        add("quotes", "quote", "My dream", "author", "Ann");
        DictionaryActivity main = StartTest.launch(null);
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        openChild(activity);
        // Quote, a blank line, then four spaces and the author.
        String shown = "My dream\n\n    Ann";
        menuClick(0);
        // Sharing starts a chooser, and the real send intent is its EXTRA_INTENT.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, sent.getStringExtra(Intent.EXTRA_TEXT));
        menuClick(1);
        assertEquals(shown, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText());
        menuClick(2);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        menuClick(4);
        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // Appending the queue mode to the spoken text checks both in one assert, with mode 1
        // expected.
        assertEquals(shown + 1, speech.getLastSpokenText() + speech.getQueueMode());
        // Item 14 is expected to set rating 4 and the bookmark. The main screen's quote of the day
        // then shows the rating.
        menuClick(14);
        assertEquals(1, count("quotes", "rating=4 and bookmark=1"));
        waitFor(() -> ((TextView) main.findViewById(R.id.quote_of_day)).getText().toString().endsWith("Rating: 4/5"));

        String groups = "";
        // Clicks tabs 1 to 3 and gathers every group name. Together they must be "1 to 50", the
        // authors Ann and Unknown, and Favorites.
        for (int tab = 1; tab < 4; tab++) {
            activity.tabs.bar.getChildAt(tab).performClick();
            for (Object group : activity.adapter.groups)
                groups += ((QuoteGroup) group).name + ";";
        }
        assertEquals("1 to 50;Ann;Unknown;Favorites;", groups);
        openChild(activity);
        // Opened from the Favorites tab, item 3 removes the quote, leaving group 0 empty.
        menuClick(3);
        assertEquals(0, activity.adapter.getChildrenCount(0));
        // Runs QuotesTask with 1 synchronously on the UI thread, after which 16 groups are
        // expected.
        activity.runOnUiThread(new QuotesTask(activity, 1));
        assertEquals(16, activity.adapter.getGroupCount());
    }

    @Test
    public void quoteDialog() throws Exception {
        add("quotes", "quote", "My dream", "author", "Ann");
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        activity.list.expandGroup(0);
        // The first pass types the stored quote in another case and must use the update button.
        // The second types a new quote and uses add. Each waits for the button to be enabled once
        // the quote text is in.
        for (String[] typed : new String[][]{{"my DREAM", "Anna"}, {"Dream big ", "Cy"}}) {
            activity.findViewById(R.id.quote_new).performClick();
            View dialog = activity.dialogView;
            TextView button = dialog.findViewById(typed[1].equals("Cy") ? R.id.tv_add : R.id.tv_update);
            ((EditText) dialog.findViewById(R.id.et_quote)).setText(typed[0]);
            waitFor(button::isEnabled);
            ((EditText) dialog.findViewById(R.id.et_meaning)).setText(typed[1]);
            button.performClick();
            waitFor(() -> activity.dialogView == null);
        }
        // quote||author joins the two columns. The update keeps the stored "My dream" with author
        // Anna, and the new quote is saved trimmed as "Dream big".
        assertEquals(2, count("quotes", "quote||author in ('My dreamAnna', 'Dream bigCy')"));
        assertEquals(2, activity.adapter.getChildrenCount(0));
    }
}
