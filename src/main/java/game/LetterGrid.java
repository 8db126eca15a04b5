/*
 * Builds a square board of size by size letters, taking them in order from text and filling the
 * remaining cells with random picks from LETTERS.
 */
package game;

import java.util.Random;

// The game board: row-major letters, 'Q' stands for "qu".
public final class LetterGrid {
    /**
     * Repeated letters are drawn more often: E appears 5 times among these 44 letters, so a random
     * cell is E with chance 5/44.
     */
    static final String LETTERS = "AAAAEEEEEIIIOOOUUBCDDGGHKLLMMNNNNPRRSSSTTTWY";
    public final int rows;
    public final int columns;
    public final char[] letters;

    public LetterGrid(int size, String text) {
        rows = size;
        columns = size;
        letters = new char[size * size];
        Random random = new Random();
        for (int i = 0; i < letters.length; i++) {
            // Example: size 3 with text "cat" gives C, A, T in cells 0 to 2 and random letters in
            // cells 3 to 8. A null text makes every cell random, and any text beyond size*size
            // characters is ignored.
            letters[i] = text != null && i < text.length() ? Character.toUpperCase(text.charAt(i)) : LETTERS.charAt(random.nextInt(LETTERS.length()));
        }
    }
}
