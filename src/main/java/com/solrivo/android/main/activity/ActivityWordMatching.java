/*
 * Runs a word-finding game on a letter grid. onCreate builds the grid and shows its letters, with
 * Q shown as "Qu". On a background thread it loads every dictionary word into a WordTrie and asks
 * TaskDispatcher for the words the grid holds; that set lands in allWords on the UI thread. Until
 * then allWords is null, and both performSearch and the finish button do nothing. Guesses entered
 * through SearchEditorActionListener reach performSearch, which scores new finds, and finishGame
 * stores a score row and opens ScoreActivity.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.WordTrie;
import com.mobtop.android.filipino.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

import game.LetterGrid;

// Letter-grid word game: "level" extra 1 = 3 x 3, else 4 x 4; the "grid" extra fixes the letters.
public class ActivityWordMatching extends DBhandlerActivity {
    public LetterGrid grid;
    public int level, points;
    public LinkedHashSet allWords;
    public final LinkedHashSet<String> found = new LinkedHashSet<>();
    public EditText input;
    public TextView statusView;
    /**
     * Set when the activity object is constructed, so the play time in finishGame counts from
     * then, including the time spent loading words.
     */
    long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_matching);
        // A missing extra defaults to level 1, the 3 x 3 grid; any other value, for example 2,
        // gives 4 x 4.
        level = getIntent().getIntExtra("level", 1);
        grid = new LetterGrid(level == 1 ? 3 : 4, getIntent().getStringExtra("grid"));
        ArrayList<String> cells = new ArrayList<>();
        for (char c : grid.letters) {
            cells.add(c == 'Q' ? "Qu" : String.valueOf(c));
        }
        GridView gridView = findViewById(R.id.grid);
        // The column count comes from the grid, so the GridView wraps its cells into the same rows
        // as the grid.
        gridView.setNumColumns(grid.columns);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cells));
        input = findViewById(R.id.input);
        input.setOnEditorActionListener(new SearchEditorActionListener(1, this));
        statusView = findViewById(R.id.status);
        findViewById(R.id.finish).setOnClickListener(v -> {
            if (allWords != null) {
                finishGame();
            }
        });
        new Thread(() -> {
            WordTrie trie = new WordTrie();
            Cursor c = AppUtils.openDatabase(this).rawQuery("SELECT word FROM words");
            while (c.moveToNext()) {
                // Words are lowercased with Locale.ROOT, the same way performSearch lowercases
                // guesses, so both sides compare alike.
                trie.add(c.getString(0).toLowerCase(Locale.ROOT));
            }
            c.close();
            LinkedHashSet words = new TaskDispatcher(0, trie).findWords(grid);
            // allWords is written only on the UI thread, which is the same thread where
            // performSearch and the finish button read it.
            runOnUiThread(() -> {
                allWords = words;
                statusView.setText(getString(R.string.words_hidden, words.size()));
            });
        }).start();
    }

    public static void performSearch(ActivityWordMatching a) {
        // Guesses made before the word list is ready are ignored, and the typed text is left in
        // the field.
        if (a.allWords == null) {
            return;
        }
        String word = a.input.getText().toString().trim().toLowerCase(Locale.ROOT);
        // The field is cleared before the guess is checked, so every guess starts from an empty
        // field.
        a.input.setText("");
        int message = R.string.grid_found;
        if (!a.allWords.contains(word)) {
            message = R.string.grid_missing;
        } else if (!a.found.add(word)) {
            message = R.string.grid_again;
        } else {
            // Only a first find scores, worth the word's length: "star" adds 4 points.
            a.points += word.length();
        }
        a.statusView.setText(a.getString(message, word, a.found.size(), a.allWords.size()));
        // Finding the last word ends the game at once, for example on the twelfth find of 12.
        if (message == R.string.grid_found && a.found.size() == a.allWords.size()) {
            a.finishGame();
        }
    }

    // Saves the score (duration = when played, time = play time) and shows the score list.
    void finishGame() {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("points", points);
        values.put("level", level);
        // The game counts as won only when every word was found, and otherwise as ended.
        values.put("status", getString(found.size() == allWords.size() ? R.string.game_won : R.string.game_ended));
        values.put("found", found.size());
        values.put("total", allWords.size());
        values.put("duration", AppUtils.formatDate(this, now));
        values.put("time", now - startTime);
        values.put("name", new String(grid.letters));
        // The inserted row id goes to ScoreActivity as score_id, and finish takes the game off the
        // back stack.
        long id = AppUtils.openDatabase(this).insert("scores", values);
        startActivity(new Intent(this, ScoreActivity.class).putExtra("score_id", id));
        finish();
    }
}
