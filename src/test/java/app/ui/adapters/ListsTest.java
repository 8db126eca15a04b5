/*
 * Robolectric tests for the word lists: typed search suggestions on the main screen, and the
 * favourites, history and word-of-the-day bottom sheets. Rows are inserted straight into the app
 * database, then the screens are built and driven through their views, spinner selections and
 * broadcasts. Loading happens off the main thread, so waitFor polls a condition while sleeping and
 * idling the main looper. row forces a measure and a layout so that a view holder exists for a
 * given position.
 */
package app.ui.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import broadcast.LocalBroadcaster;
import db.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Opened through the app's own helper, so the inserts land in the database the screens read.
     */
    DatabaseHelper db = AppUtils.openDatabase(RuntimeEnvironment.getApplication());

    /**
     * ins_time is set only for a positive time, so 0 leaves the column at its default.
     */
    void add(String table, String word, String meaning, long time) {
        ContentValues v = new ContentValues();
        v.put("word", word);
        v.put("meaning", meaning);
        if (time > 0) v.put("ins_time", time);
        db.insert(table, v);
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * round so posted results land. Fails if the condition is still false at the end.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scrolls to pos, then measures and lays out the list at 1000 by 1000 so a holder exists
     * there; 1 << 30 is MeasureSpec.EXACTLY.
     */
    static View row(RecyclerView l, int pos) {
        l.scrollToPosition(pos);
        int m = View.MeasureSpec.makeMeasureSpec(1000, 1 << 30);
        l.measure(m, m);
        l.layout(0, 0, 1000, 1000);
        return l.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the text from the adapter's items list, not from a view.
     */
    static String w(BaseListAdapter<?> a, int i) { return a.items.get(i).text; }

    static String cell(RecyclerView l, int pos, int id) {
        return ((TextView) row(l, pos).findViewById(id)).getText().toString();
    }

    /**
     * Starts the sheet with the named list extra and runs it through setup to the resumed state.
     */
    static BottomSheetActivity sheet(String list) {
        return Robolectric.buildActivity(BottomSheetActivity.class, new Intent().putExtra("list", list)).setup().get();
    }

    /**
     * An empty string adds no where clause, so every row of the table is counted.
     */
    int rows(String table) { return AppUtils.countRows(db, table, ""); }

    /**
     * Checks that suggestions follow the latest text, that options change what a query finds, and
     * that blank text hides the list.
     */
    @Test
    public void typingFillsTheSearchList() throws Exception {
        // zzkabayo starts with zzka, mazzkab contains it, and zzpusa has zzkab only in its
        // meaning.
        add("words", "zzkabayo", "horse", 0);
        add("words", "mazzkab", "cow", 0);
        add("words", "zzpusa", "cat, a zzkab", 0);
        DictionaryActivity main = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        TextView box = main.searchBox;
        HistoryAdapter a = (HistoryAdapter) main.searchList.getAdapter();
        ArrayList<String> log = new ArrayList<>();
        // Logs each insertion as start+count, to show how results enter the adapter.
        a.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { log.add(start + "+" + count); }
        });
        box.setText("zzp");
        box.setText("zzka");
        waitFor(() -> "zzka".equals(a.filter) && main.searchList.getVisibility() == View.VISIBLE);
        // zzp inserted one row at position 1, then zzka inserted two there, so results start at
        // position 1.
        assertEquals("[1+1, 1+2]", log.toString());
        // Position 2 is mazzkab, so zzkabayo, which starts with the text, comes before the word
        // that only contains it.
        assertEquals("mazzkab", cell(main.searchList, 2, R.id.text));
        // With k78 at 2 and zzpusa selected, 'qqq zzkab' yields three items. zzpusa, whose word
        // lacks zzkab, comes third.
        PreferenceHelper.putInt(main, "k78", 2);
        a.selection.add("zzpusa");
        box.setText("qqq zzkab");
        waitFor(() -> a.items.size() == 3);
        // Item index 2 is adapter position 3, since adapter positions run one ahead of items.
        assertTrue(w(a, 2).equals("zzpusa") && a.getItemAt(3).selected);
        // Whitespace-only text hides the list after a single looper pass.
        box.setText("  ");
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, main.searchList.getVisibility());
    }

    /**
     * Covers paging, sort choice, row delete, the edit toggle and clear on the favourites sheet.
     */
    @Test
    public void favourites() throws Exception {
        // Inserts fav10 to fav34 with ins_time 1010 to 1034, so fav34 is the newest.
        for (int i = 10; i < 35; i++) add("wn_lwp_new", "fav" + i, "m", 1000L + i);
        BottomSheetActivity s = sheet("favorites");
        FavoriteAdapter a = (FavoriteAdapter) s.adapter;
        waitFor(() -> a.items.size() == 20);
        // The first page holds 20 items, and position 1 shows the date 1034 of fav34, so the
        // newest comes first.
        assertEquals(AppUtils.formatDate(s, 1034L), cell(s.list, 1, R.id.date));
        // Laying out the row at position items.size() loads the remaining five.
        waitFor(() -> row(s.list, a.items.size()) != null && a.items.size() == 25);
        // Option 1 reloads 20 items with fav10, the oldest, first, and the choice is saved under
        // b23.
        s.onItemSelected(null, null, 1, 1);
        waitFor(() -> a.items.size() == 20 && w(a, 0).equals("fav10"));
        assertEquals(1, PreferenceHelper.getInt(s, "b23", 3));
        // Position 2 is fav11. Deleting it removes one table row and moves fav12 to item 1.
        row(s.list, 2).findViewById(R.id.del).performClick();
        waitFor(() -> rows("wn_lwp_new") == 24 && w(a, 1).equals("fav12"));
        // The edit button hides the row actions and stores false under k73.
        s.findViewById(R.id.edit).performClick();
        assertTrue(!PreferenceHelper.getBoolean(s, "k73", true) && !a.showActions);
        s.findViewById(R.id.clear).performClick();
        waitFor(() -> a.items.isEmpty() && rows("wn_lwp_new") == 0);
    }

    /**
     * Covers default order, paging, two sort options, row delete and clear on the history sheet.
     */
    @Test
    public void historySheet() throws Exception {
        // Each word is 'h', then 'a' + i*7 mod 26, then i, so the letter order differs from
        // insertion order. For i=24: 168 mod 26 = 12, giving 'm' and hm24.
        for (int i = 0; i < 25; i++) add("wn_history_new", "h" + (char) ('a' + i * 7 % 26) + i, null, 0);
        BottomSheetActivity s = sheet("history");
        HistoryAdapter a = (HistoryAdapter) s.adapter;
        // hm24, inserted last, leads the first page of 20.
        waitFor(() -> a.items.size() == 20 && w(a, 0).equals("hm24"));
        waitFor(() -> row(s.list, a.items.size()) != null && a.items.size() == 25);
        // Option 2 applies without waiting and puts hz11 first. For i=11: 77 mod 26 = 25, giving
        // 'z', and no other word has 'z'.
        s.onItemSelected(null, null, 2, 2);
        assertEquals("hz11", w(a, 0));
        // Option 0 reloads the first page and stores 0 under b25.
        s.onItemSelected(null, null, 0, 0);
        waitFor(() -> a.items.size() == 20 && w(a, 0).equals("hm24"));
        assertEquals(0, PreferenceHelper.getInt(s, "b25", 2));
        // Deleting position 1 drops hm24 at once and leaves hf23 first; 23*7 = 161, and 161 mod 26
        // = 5 gives 'f'.
        row(s.list, 1).findViewById(R.id.del).performClick();
        assertEquals("hf23", w(a, 0));
        assertEquals(24, rows("wn_history_new"));
        // After clear, items is empty but getItemCount is 2, so two rows that are not items
        // remain.
        s.findViewById(R.id.clear).performClick();
        waitFor(() -> a.items.isEmpty() && rows("wn_history_new") == 0);
        assertEquals(2, a.getItemCount());
    }

    /**
     * Covers meaning fill-in, reload on broadcast, the Open result and clear on the
     * word-of-the-day sheet.
     */
    @Test
    public void wordOfTheDay() throws Exception {
        add("words", "zzaraw", "sun", 0);
        // zzaraw has no meaning in this table but has 'sun' in words. zzbuwan carries its own
        // meaning, and its time of 1000 makes it older.
        add("wn_word_of_day", "zzaraw", null, 2000);
        add("wn_word_of_day", "zzbuwan", "moon", 1000);
        BottomSheetActivity s = sheet("wordofday");
        waitFor(() -> s.list.getAdapter() != null);
        // The missing meaning is filled from words, and the newest entry shows at position 1.
        waitFor(() -> cell(s.list, 1, R.id.text).equals("zzaraw — sun"));
        add("wn_word_of_day", "zzulan", "rain", 3000);
        // A newer row plus the wordoftheday broadcast makes the sheet reload; runOneTask delivers
        // the broadcast.
        LocalBroadcaster.getInstance(s).sendBroadcast(new Intent("wordoftheday"));
        shadowOf(getMainLooper()).runOneTask();
        row(s.list, 0);
        // zzulan, at time 3000, is now first of three.
        waitFor(() -> s.adapter.items.size() == 3 && w(s.adapter, 0).equals("zzulan"));
        // The footer drawn on the emptied list is drawn again under the rows; Open returns the row's word.
        assertEquals("", ((TextView) row(s.list, 4)).getText().toString());
        row(s.list, 1).findViewById(R.id.open).performClick();
        // Open on position 1 sets the result intent's word extra to zzulan.
        assertEquals("zzulan", shadowOf(s).getResultIntent().getStringExtra("word"));
        // Clear removes every row from both the adapter and the table.
        s.findViewById(R.id.clear).performClick();
        waitFor(() -> s.adapter.items.isEmpty() && rows("wn_word_of_day") == 0);
    }
}
