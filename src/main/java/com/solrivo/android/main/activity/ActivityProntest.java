/*
 * Shows a passage, starts the recognizer from the start button once audio permission is granted,
 * and scores spoken attempts against the passage's words. The listening flag links the two steps:
 * the button sets it, and evaluateResults clears it so only one result per attempt is scored. The
 * static helpers also serve the reading assistant, which shares the layout, the listen intent and
 * the permission check.
 */
package com.solrivo.android.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import com.mobtop.android.filipino.R;

import java.util.ArrayList;

// Pronunciation test: the user says the shown words.
public class ActivityProntest extends DBhandlerActivity {
    public CountDownTimer countDownTimer;
    public int timeLimit, wordCount, ticks;
    public boolean listening;
    public String[] words;
    public SpeechRecognizer recognizer;
    public TextView timerView, statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view as well, so the findViewById calls below must come after it.
        words = showWords(this, R.string.prontest_text);
        wordCount = words.length;
        timerView = findViewById(R.id.timer);
        statusView = findViewById(R.id.status);
        findViewById(R.id.start).setOnClickListener(v -> {
            if (canListen(this)) {
                ticks = 0;
                listening = true;
                recognizer.startListening(listenIntent());
            }
        });
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new SpeechResultListener(this, 0));
    }

    // Shows the "text" extra (else the default text) and returns its words.
    static String[] showWords(Activity a, int defaultText) {
        a.setContentView(R.layout.activity_speech);
        String text = a.getIntent().getStringExtra("text");
        // Splitting on runs of whitespace drops repeated spaces: "a  b c" gives three words and is
        // shown as "a b c".
        String[] words = (text == null ? a.getString(defaultText) : text).split("\\s+");
        ((TextView) a.findViewById(R.id.text)).setText(String.join(" ", words));
        return words;
    }

    static Intent listenIntent() {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    }

    // False (and asks for it) while the microphone permission is missing.
    static boolean canListen(Activity a) {
        if (a.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1; after granting, the start button must be pressed again, since nothing
        // here resumes the attempt.
        a.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        return false;
    }

    // Scores an attempt once: the best alternative's count of shown words said (null = nothing heard).
    public static void evaluateResults(ActivityProntest a, Bundle results) {
        if (!a.listening) {
            return;
        }
        // Cleared first, so a second callback for the same attempt returns at the guard above.
        a.listening = false;
        if (a.countDownTimer != null) {
            a.countDownTimer.cancel();
        }
        a.recognizer.cancel();
        a.findViewById(R.id.recognition_view).setVisibility(View.GONE);
        a.findViewById(R.id.tap).setVisibility(View.GONE);
        ArrayList<String> heard = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // A null bundle, a missing list and an empty list all show not_heard and give no score.
        if (heard == null || heard.isEmpty()) {
            a.statusView.setText(R.string.not_heard);
            return;
        }
        int best = 0;
        for (String h : heard) {
            // Padding with spaces makes the match whole-word: "cat" is found in " the cat " but
            // not in " category ". A word repeated in the passage scores at each repeat.
            String said = " " + ActivityReadingAssistant.clean(h) + " ";
            int n = 0;
            for (String w : a.words) {
                if (said.contains(" " + ActivityReadingAssistant.clean(w) + " ")) {
                    n++;
                }
            }
            // Keeps the best count over all alternatives: alternatives matching 3 and 5 of 8 words
            // score 5 of 8.
            best = Math.max(best, n);
        }
        a.statusView.setText(a.getString(R.string.prontest_score, best, a.wordCount));
    }

    @Override
    protected void onDestroy() {
        recognizer.destroy();
        super.onDestroy();
    }
}
