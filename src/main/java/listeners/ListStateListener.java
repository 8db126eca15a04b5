/*
 * Adds a list-updated callback to SearchListener's search-finished callback.
 */
package listeners;

public interface ListStateListener extends SearchListener {
    void onListUpdated();
}
