/*
 * Shows a passage, listens from the start button, and moves position forward as recognized words
 * match the passage in order. position carries over between results, so each result continues
 * where the last match stopped.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import com.mobtop.android.filipino.R;

import java.util.ArrayList;
import java.util.Locale;

// Reading assistant: follows the user reading the shown text aloud, word by word.
public class ActivityReadingAssistant extends DBhandlerActivity {
    /**
     * Static, so all instances share it: it is set to 1 when recognition starts and back to 0 in
     * onDestroy.
     */
    public static int state;
    public SpeechRecognizer recognizer;
    public String[] words;
    public int position;
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        words = ActivityProntest.showWords(this, R.string.reading_text);
        statusView = findViewById(R.id.status);
        findViewById(R.id.start).setOnClickListener(v -> {
            if (ActivityProntest.canListen(this)) {
                restartRecognition();
            }
        });
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new SpeechResultListener(this, 1));
    }

    static String clean(String s) {
        // Keeps only letters, digits and whitespace, then trims and lowercases: "Hello, World!"
        // gives "hello world".
        return s.replaceAll("[^\\p{L}\\p{N}\\s]", "").trim().toLowerCase(Locale.ROOT);
    }

    public void restartRecognition() {
        state = 1;
        // Cancels any running session first, so each restart begins listening fresh.
        recognizer.cancel();
        recognizer.startListening(ActivityProntest.listenIntent());
    }

    // The words heard advance the reading while they follow the text; the first wrong one is shown.
    public void markRead(ArrayList<String> heard) {
        if (heard == null || heard.isEmpty() || clean(heard.get(0)).isEmpty()) {
            return;
        }
        // Only the top alternative is used, and its words must match the passage in order from the
        // current position.
        for (String w : clean(heard.get(0)).split("\\s+")) {
            if (position == words.length) {
                break;
            }
            if (!clean(words[position]).equals(w)) {
                statusView.setText(getString(R.string.read_again, words[position]));
                break;
            }
            // Each match bumps position before it is shown, e.g. "3 of 10" after the third word;
            // reaching the end ignores any remaining heard words.
            statusView.setText(getString(R.string.read_count, ++position, words.length));
        }
    }

    @Override
    protected void onDestroy() {
        state = 0;
        recognizer.destroy();
        super.onDestroy();
    }
}
