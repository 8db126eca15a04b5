/*
 * One word in the properties list. The word is fixed at construction, while flag and imagePath may
 * stay null.
 */
package model;

public class WordItem {
    public final String word;
    public String flag;
    public String imagePath;

    public WordItem(String word) {
        this.word = word;
    }
}
