/*
 * An EntryItem that also carries a long timestamp and a meaning string.
 */
package model;

public class FavoriteItem extends EntryItem {
    public long timestamp;
    public String meaning;
}
