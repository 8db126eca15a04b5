/*
 * Declares one no-argument callback, onSearchFinished, for implementers to receive.
 */
package listeners;

public interface SearchListener {
    void onSearchFinished();
}
