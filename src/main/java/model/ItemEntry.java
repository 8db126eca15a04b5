/*
 * A plain mutable holder. The three-argument constructor fills text, detail and id and leaves
 * rating at zero. The empty constructor leaves every field at its default.
 */
package model;

// A row with an id, a text and a detail: drawer entries (id = icon, detail = action) and quotes.
public class ItemEntry {
    public int id;
    public String text;
    public String detail;
    public int rating;

    public ItemEntry() {
    }

    public ItemEntry(String text, String detail, int id) {
        this.text = text;
        this.detail = detail;
        this.id = id;
    }
}
