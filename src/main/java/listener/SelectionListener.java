/*
 * A callback told the index of a chosen item.
 */
package listener;

public interface SelectionListener {
    void onItemSelected(int index);
}
