/*
 * Exercises the word game and speech screens: MCQ set picking, the category filter, the quiz card
 * flip, the letter-grid word game with its score list, and two speech screens fed through
 * ShadowSpeechRecognizer. start launches an activity with one string extra. row measures and lays
 * out a RecyclerView so its view holders exist. listen grants the microphone, taps start and
 * signals readiness. heard builds the results bundle the recognizer delivers.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.speech.SpeechRecognizer;
import android.view.*;
import android.view.animation.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GamesSpeechTest {

    /**
     * Unlike a plain poll, this asserts the condition at the end, so a timeout of about five
     * seconds fails right here.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Tests that need no extra pass empty strings, which still puts an extra with an empty key on
     * the intent.
     */
    static <T extends android.app.Activity> T start(Class<T> c, String key, String value) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value)).setup().get();
    }

    static View row(View list, int position) {
        // RecyclerView only creates view holders after measure and layout, here at a fixed 480 by
        // 800. A position that is not laid out gives a null holder, and .itemView then throws.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String t(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void mcqSetSelection() throws Exception {
        // "k107" is set before launch. The test then expects exactly the two sets Family and Food.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "k107", 1);
        MCQActivity a = start(MCQActivity.class, "", "");
        waitFor(() -> a.setList.getCount() == 2);
        assertEquals("Family Food", a.setList.getItemAtPosition(0) + " " + a.setList.getItemAtPosition(1));
        // Position 1 selects the second set, Food. The list is expected to hide while the status
        // shows the selection.
        a.setList.performItemClick(null, 1, 1);
        assertEquals("Selecting Set ....", t(a.statusText));
        assertEquals(View.GONE, a.setList.getVisibility());
    }

    @Test
    public void categoryFilterAndOpen() {
        CategoryActivity a = start(CategoryActivity.class, "", "");
        ((ViewGroup) a.findViewById(R.id.filters)).getChildAt(2).performClick(); // Nature
        // After the third filter chip is clicked, the third row must be Fruits.
        row(a.findViewById(R.id.list), 2).performClick();
        assertEquals("Fruits", shadowOf(a).getNextStartedActivity().getStringExtra("category"));
    }

    @Test
    public void quizShowFlipsCard() {
        QuizActivity a = start(QuizActivity.class, "category", "Animals");
        assertEquals("d _ _", t(a.hintView));
        a.showButton.performClick();
        Animation first = a.card.getAnimation();
        // Driving the transformation at 0 ms and again at 1000 ms runs the first animation to its
        // end. That end is expected to start a second animation on the card.
        first.getTransformation(0, new Transformation());
        first.getTransformation(1000, new Transformation());
        assertNotSame(first, a.card.getAnimation());
        assertTrue(a.answerView.isShown());
        // Visibilities are 0, 4 and 8, so the AND equals INVISIBLE (4) only when all three are
        // INVISIBLE. A single GONE (8) or VISIBLE (0) clears bit 4 and gives 0.
        assertEquals(View.INVISIBLE, a.questionView.getVisibility() & a.showButton.getVisibility() & a.hintView.getVisibility());
    }

    @Test
    public void wordGameAndScores() throws Exception {
        db.DatabaseHelper db = AppUtils.openDatabase(RuntimeEnvironment.getApplication());
        // The words table is emptied and refilled with six words, so the game's dictionary is
        // exactly these.
        db.delete("words", null);
        ContentValues v = new ContentValues();
        for (String w : "cat act tea eat at dog".split(" ")) {
            v.put("word", w);
            db.insert("words", v);
        }
        // A grid of nine X's contains none of the words. Any guess is rejected against a total of
        // 0/0, and no score row may be saved.
        ActivityWordMatching none = start(ActivityWordMatching.class, "grid", "XXXXXXXXX");
        waitFor(() -> none.allWords != null);
        none.input.setText("dog");
        none.input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("\"dog\" is not in the grid: 0/0", t(none.statusView));
        assertFalse(none.isFinishing() || db.rawQuery("SELECT _id FROM scores").moveToFirst());
        ActivityWordMatching a = start(ActivityWordMatching.class, "grid", "CATXEXXXX");
        waitFor(() -> a.allWords != null);
        // The grid "CATXEXXXX" must yield exactly these four words in this order. dog is in the
        // dictionary but not in the grid.
        assertEquals(Arrays.asList("cat", "at", "tea", "eat"), new ArrayList<>(a.allWords));
        // "Tea " has a capital and a trailing space yet counts as the first find. The plain "tea"
        // that follows is therefore reported as already found at 1/4. Finding all four is expected
        // to start the score screen.
        for (String w : "dog,Tea ,tea,eat,cat,at".split(",")) {
            a.input.setText(w);
            a.input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            if (w.equals("dog")) assertEquals("\"dog\" is not in the grid: 0/4", t(a.statusView));
            if (w.equals("tea")) assertEquals("\"tea\" is already found: 1/4", t(a.statusView));
        }
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The score list is the first child of the content root.
        View r = row(((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0), 0);
        assertEquals(0xfff2f0f0, ((ColorDrawable) r.getBackground()).getColor());
        assertEquals("3 X 3 4/4", t(r.findViewById(R.id.level)) + " " + t(r.findViewById(R.id.word)));
    }

    /**
     * RECORD_AUDIO is granted before start is tapped, so recognition begins without a permission
     * prompt. The newest recognizer is signalled ready and the looper idled, and the recognition
     * view and tap hint must then be showing.
     */
    static ShadowSpeechRecognizer listen(DBhandlerActivity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.findViewById(R.id.start).performClick();
        ShadowSpeechRecognizer r = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        r.triggerOnReadyForSpeech(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.recognition_view).isShown() && a.findViewById(R.id.tap).isShown());
        return r;
    }

    static Bundle heard(String... said) {
        Bundle b = new Bundle();
        // Candidates go under the recognizer's results key, best candidate first.
        b.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList(said)));
        return b;
    }

    @Test
    public void prontest() {
        ActivityProntest a = start(ActivityProntest.class, "text", "aso pusa ibon");
        ShadowSpeechRecognizer r = listen(a);
        assertEquals("6 s", t(a.timerView));
        // The first candidate misses "ibon" and the second differs only in case and commas. The
        // expected "3 of 3" means the second candidate is accepted. Idling 11 seconds lets the
        // 6-second timer run out.
        r.triggerOnResults(heard("aso pusa bird", "Aso, pusa, ibon"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertEquals("3 of 3 words said right", t(a.statusView));
        // Each round calls listen again to start a new recognizer. "a cat" matches none of the
        // three words.
        listen(a).triggerOnResults(heard("a cat"));
        assertEquals("0 of 3 words said right", t(a.statusView));
        listen(a).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Nothing was recognised", t(a.statusView));
    }

    @Test
    public void readingAssistant() {
        ActivityReadingAssistant a = start(ActivityReadingAssistant.class, "text", "Ang bata ay nagbabasa.");
        ShadowSpeechRecognizer r = listen(a);
        Intent last = r.getLastRecognizerIntent();
        // The partial "ang bata" matches the first two of four words. Listening is expected to
        // restart with a new intent.
        r.triggerOnPartialResults(heard("ang bata"));
        assertEquals("2 of 4 words read", t(a.statusView));
        // Java evaluates the first argument before the assignment, so the old intent is compared
        // with the new one, and last then holds the new one for the next check.
        assertNotSame(last, last = r.getLastRecognizerIntent());
        // A final result of "hello" does not match the next word "ay", which is shown to read
        // again. Results and errors both restart listening.
        r.triggerOnResults(heard("hello"));
        assertEquals("Read again: ay", t(a.statusView));
        assertNotSame(last, last = r.getLastRecognizerIntent());
        r.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotSame(last, r.getLastRecognizerIntent());
    }
}
