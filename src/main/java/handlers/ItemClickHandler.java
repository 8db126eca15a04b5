/*
 * A callback for a tapped list row, which receives that row's EntryItem.
 */
package handlers;

import model.EntryItem;

public interface ItemClickHandler {
    void onItemClick(EntryItem item);
}
