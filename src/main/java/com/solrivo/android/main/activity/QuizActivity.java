/*
 * Builds a deck of word/meaning pairs from category_words in onCreate, then shows one card at a
 * time: the word, a blank-pattern hint of the meaning, and the answer kept invisible. Next
 * increments index without bound and showCard wraps it with a modulo. Show runs a two-phase
 * horizontal scale animation, and QuizAnimationListener swaps in the answer between the phases. An
 * empty deck closes the screen at once.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

// Flash cards (word, then meaning) of the "category" extra, or of all categories.
public class QuizActivity extends DBhandlerActivity {
    public boolean answerShown;
    public TextView questionView, answerView, hintView;
    public View showButton, card;
    public final ArrayList<String[]> cards = new ArrayList<>();
    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        card = findViewById(R.id.card);
        questionView = findViewById(R.id.question);
        answerView = findViewById(R.id.answer);
        hintView = findViewById(R.id.hint);
        showButton = findViewById(R.id.show);
        showButton.setOnClickListener(v -> flip());
        findViewById(R.id.next).setOnClickListener(v -> showCard(++index));
        // A missing extra becomes the empty string, and the query's first test then matches every
        // row, so all categories' words are loaded.
        String category = java.util.Objects.toString(getIntent().getStringExtra("category"), "");
        Cursor c = AppUtils.openDatabase(this).rawQuery("SELECT word, meaning FROM category_words WHERE ? = '' OR category = ?", category, category);
        while (c.moveToNext()) {
            cards.add(new String[]{c.getString(0), c.getString(1)});
        }
        c.close();
        // Finishing on an empty deck also keeps showCard from taking a modulo by zero.
        if (cards.isEmpty()) {
            finish();
        } else {
            showCard(0);
        }
    }

    void showCard(int i) {
        // Wraps the ever-growing index: with 5 cards, index 7 shows the card at position 2.
        String[] item = cards.get(i % cards.size());
        answerShown = false;
        questionView.setText(item[0]);
        answerView.setText(item[1]);
        // The regex matches every character except the first, so "mahal" becomes "m _ _ _ _" and
        // only the first letter stays as a clue.
        hintView.setText(item[1].replaceAll("(?!^).", " _"));
        questionView.setVisibility(View.VISIBLE);
        answerView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.VISIBLE);
        showButton.setVisibility(View.VISIBLE);
    }

    // The card narrows to a line, the listener turns it to the answer, and it widens back.
    void flip() {
        float pivot = card.getWidth() / 2f;
        // Only the x scale changes, about the centre pivot, while y stays 1; the two 150 ms halves
        // make a 300 ms flip.
        Animation first = new ScaleAnimation(1, 0, 1, 1, pivot, 0);
        Animation second = new ScaleAnimation(0, 1, 1, 1, pivot, 0);
        first.setDuration(150);
        second.setDuration(150);
        first.setAnimationListener(new QuizAnimationListener(this, card, second));
        card.startAnimation(first);
    }
}
