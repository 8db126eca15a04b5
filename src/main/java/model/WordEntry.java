/*
 * One looked-up word with its meaning and its saved and favourite flags. Because related is final,
 * callers clear and refill it rather than replace it.
 */
package model;

import java.util.ArrayList;

public class WordEntry {
    public long id;
    public String word;
    public String meaning;
    public boolean saved;
    public boolean favorite;
    // The word and the words sharing its meaning (the properties rows).
    public final ArrayList<String> related = new ArrayList<>();
}
