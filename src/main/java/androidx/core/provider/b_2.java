package androidx.core.provider;

// Word list q, appended to from list index d on (BackgroundTask 0 and 2).
public final class b_2 {
    public final Object q;
    public final int d;

    public b_2(Object q, int d) {
        this.q = q;
        this.d = d;
    }
}
