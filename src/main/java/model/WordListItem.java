/*
 * Base for word-page rows; each subclass passes its fixed type to this constructor.
 */
package model;

public class WordListItem {
    // Row type on the word page: 1004 header, 4 details, 1001 query and source.
    public final int type;

    public WordListItem(int type) {
        this.type = type;
    }
}
