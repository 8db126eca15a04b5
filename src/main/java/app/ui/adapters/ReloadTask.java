/*
 * Runnable that hands one call to the adapter's loadPage; it holds the adapter and keeps no other
 * state.
 */
package app.ui.adapters;

// Type 0 (the only one), on a worker thread: loads the page after the rows in the list.
public final class ReloadTask implements Runnable {
    public final BaseWordListAdapter adapter;

    public ReloadTask(BaseWordListAdapter adapter, int type) {
        this.adapter = adapter;
    }

    public void run() { adapter.loadPage(); }
}
