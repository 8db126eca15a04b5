/*
 * Robolectric tests of the word page reached by choosing a suggestion on the main screen. setUp
 * gives qqjoyful two meanings and qqglad the first of them, so the page shows a 1/2 counter and a
 * related word. Rows are found by their WordListItem type through the page model, then read from a
 * very tall layout so every holder exists. The tests drive save, the favourite star and its
 * broadcast, text size, the grammar download and the nested properties list, polling with
 * ListsTest.waitFor for work that loads off the main thread.
 */
package app.ui.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import broadcast.LocalBroadcaster;
import db.DatabaseHelper;
import fragment.DictionaryFragment;

@RunWith(RobolectricTestRunner.class)
public class WordPageTest {
    Context context;
    DatabaseHelper db;
    /**
     * Kept so a test can pause and resume the activity later.
     */
    ActivityController<DictionaryActivity> screen;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = AppUtils.openDatabase(context);
        // qqjoyful has two meanings, and qqglad shares masayang-qq, the first one.
        insert("words", "word", "qqjoyful", "meaning", "masayang-qq");
        insert("words", "word", "qqjoyful", "meaning", "galak-qq");
        insert("words", "word", "qqglad", "meaning", "masayang-qq");
    }

    /**
     * Takes column, value, column, value and so on, so the count must be even.
     */
    void insert(String table, String... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2)
            v.put(pairs[i], pairs[i + 1]);
        db.insert(table, v);
    }

    /**
     * A 100000-pixel exact height lays out every row without scrolling, so any position has a
     * holder.
     */
    static View row(RecyclerView list, int pos, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Takes the first item of the row type from the model, maps it to its adapter position with
     * indexOf, and reads the given view's text there.
     */
    static String text(DictionaryFragment page, int type, int id) {
        WordSearchModel m = page.model;
        return ((TextView) row(page.resultView, m.items.indexOf(m.getItemByType(type)), id)).getText().toString();
    }

    // Types a word in the main screen's search box and chooses it from the list.
    DictionaryFragment open(String typed) throws Exception {
        // setup runs the activity to resumed, and the controller is kept for the later pause and
        // resume.
        screen = Robolectric.buildActivity(DictionaryActivity.class).setup();
        DictionaryActivity main = screen.get();
        RecyclerView list = main.findViewById(R.id.search_list);
        ((EditText) main.findViewById(R.id.search_box)).setText(typed);
        // Waits for more than one row, because the first word sits at position 1.
        ListsTest.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 1);
        // Lays out first so that position 1 has a holder to click.
        row(list, 1, R.id.text);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        DictionaryFragment page = (DictionaryFragment) main.getSupportFragmentManager().findFragmentById(R.id.word_page);
        // The page is ready once the first meaning has loaded and the title reads qqjoyful (1/2),
        // the first of its two meanings.
        ListsTest.waitFor(() -> page.model.currentEntry != null && "masayang-qq".equals(page.model.currentEntry.meaning)
                && page.titleView.getText().toString().equals("qqjoyful (1/2)"));
        return page;
    }

    /**
     * Covers the rows of a new page, saving, the favourite star in both directions, a text-size
     * change, and a reload after the grammar download.
     */
    @Test
    public void choosingAWordOpensItsPage() throws Exception {
        DictionaryFragment page = open("qqjoy");
        // Type 4 is the details row, which here holds the first meaning.
        assertEquals("masayang-qq", text(page, 4, R.id.row_text));
        // The type-1001 row names the word and its source, search, once it has loaded.
        ListsTest.waitFor(() -> text(page, 1001, R.id.row_text).equals("Looked up: qqjoyful (search)"));
        // The star is empty while the word is not a favourite.
        assertEquals("☆", text(page, 1004, R.id.row_fav));

        ((TextView) row(page.resultView, 0, R.id.row_save)).performClick();
        // Save on the header at position 0 shows Saved and stores qqjoyful with source search.
        ListsTest.waitFor(() -> text(page, 1004, R.id.row_save).equals("Saved"));
        assertTrue(AppUtils.checkEntry("qqjoyful", "search", db, context));

        // The star stores the favourite and broadcasts it; a broadcast from elsewhere updates the page.
        row(page.resultView, 0, R.id.row_fav).performClick();
        // The star adds exactly one wn_lwp_new row for the word and fills in.
        ListsTest.waitFor(() -> AppUtils.countRows(db, "wn_lwp_new", " where word = 'qqjoyful'") == 1
                && text(page, 1004, R.id.row_fav).equals("★"));
        // The broadcast names the word in capitals with favorite false, and the star still clears,
        // so matching ignores case.
        LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("favorite")
                .putExtra("word", "QQJOYFUL").putExtra("favorite", false));
        shadowOf(getMainLooper()).idle();
        assertEquals("☆", text(page, 1004, R.id.row_fav));

        // Back from another screen with a new text size: the rows take it.
        PreferenceHelper.putInt(context, "k39", 2);
        // With k39 at 2, a pause and resume reapplies the size, giving row text of 22.
        screen.pause().resume();
        ListsTest.waitFor(() -> ((TextView) row(page.resultView, 1, R.id.row_text)).getTextSize() == 22f);

        // A finished grammar download shows the page again, with the saved state read back and no download button.
        new File(context.getFilesDir(), "assetpacks/on_demand_grammar/grammar").mkdirs();
        // The meaning is changed in the database so the test can tell the page read it again.
        db.getWritableDatabase().execSQL("UPDATE words SET meaning = 'sigla-qq' WHERE meaning = 'masayang-qq'");
        page.getView().findViewById(R.id.word_grammar).performClick();
        // Twenty milliseconds of looper time let delayed work posted by the click run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        ListsTest.waitFor(() -> "sigla-qq".equals(page.model.currentEntry.meaning) && page.model.saved);
        assertEquals("Saved", text(page, 1004, R.id.row_save));
        assertEquals(View.GONE, page.getView().findViewById(R.id.word_grammar).getVisibility());
    }

    /**
     * Checks that the nested list shows each word's flag or image from word_props.
     */
    @Test
    public void propertiesRowsShowFlagsAndImages() throws Exception {
        // qqjoyful gets a flag, and qqglad gets an image path that does not exist, so only the
        // path can be checked.
        insert("word_props", "word", "qqjoyful", "flag", "adj");
        insert("word_props", "word", "qqglad", "image", "/nonexistent/qqglad.png");
        DictionaryFragment page = open("qqjoy");
        WordPropertiesAdapter props = page.model.properties;
        // The word comes first and its related word second, each with the property given to it.
        ListsTest.waitFor(() -> props.words.size() == 2 && "adj".equals(props.words.get(0).flag)
                && props.words.get(1).imagePath != null);
        // Position 1 on the page holds the nested properties list.
        RecyclerView nested = (RecyclerView) row(page.resultView, 1, R.id.row_list);
        shadowOf(getMainLooper()).idle();
        assertEquals("adj", ((TextView) row(nested, 0, R.id.prop_flag)).getText().toString());
        assertEquals("qqglad", ((TextView) row(nested, 1, R.id.prop_word)).getText().toString());
        // qqglad has no flag, so its flag view is gone, while its non-null path keeps the image
        // view visible even though the file is missing.
        assertEquals(View.GONE, row(nested, 1, R.id.prop_flag).getVisibility());
        assertEquals(View.VISIBLE, row(nested, 1, R.id.prop_image).getVisibility());
    }
}
