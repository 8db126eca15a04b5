/*
 * Holds an adapter and the first list index of a batch just appended; start is a list index, not
 * an adapter position.
 */
package androidx.core.provider;

// Word list adapter, appended to from list index start on (BackgroundTask 0 and 2).
public final class AppendedRange {
    public final Object adapter;
    public final int start;

    public AppendedRange(Object adapter, int start) {
        this.adapter = adapter;
        this.start = start;
    }
}
