/*
 * A list item that carries a row id and a selected flag.
 */
package model;

public class EntryItem extends ListItem {
    public long id;
    public boolean selected;
}
