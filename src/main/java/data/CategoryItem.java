/*
 * A list item for a word category that adds a group field to EntryItem.
 */
package data;

import model.EntryItem;

// A word category (text = its name) and the group its filter button shows.
public class CategoryItem extends EntryItem {
    public String group;
}
