/*
 * Runnable that casts the task's payload to SessionListAdapter and redraws the whole list; any
 * other payload type throws ClassCastException.
 */
package app.ui.adapters;

// Redraws the session list on the UI thread: mode 0 once the rows are read, 1 once they are counted.
public final class SessionUiTask implements Runnable {
    public final BackgroundTask task;
    public final int mode;

    public SessionUiTask(BackgroundTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((SessionListAdapter) task.payload).notifyDataSetChanged();
    }
}
