/*
 * Carries a built WordOfDayAdapter from the thread that made it to the UI-thread task that
 * attaches it.
 */
package app.ui.adapters;

// A list built off the UI thread, attached by BackgroundTask 1.
public final class AdapterHolder {
    public final WordOfDayAdapter adapter;

    public AdapterHolder(WordOfDayAdapter adapter) {
        this.adapter = adapter;
    }
}
