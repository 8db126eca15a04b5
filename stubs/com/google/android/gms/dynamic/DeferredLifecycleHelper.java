// Stand-in for play-services-base DeferredLifecycleHelper (the real one hides these accessors).
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

/**
 * Concrete and without createDelegate, unlike the abstract play-services-base class.
 */
public class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;
    public Bundle savedState;
    public final LinkedList queue = new LinkedList();

    public static LifecycleDelegate zaa(DeferredLifecycleHelper h) {
        return h.delegate;
    }

    public static LinkedList zab(DeferredLifecycleHelper h) {
        return h.queue;
    }

    public static void zac(DeferredLifecycleHelper h, LifecycleDelegate delegate) {
        h.delegate = delegate;
    }

    public static void zad(DeferredLifecycleHelper h, Bundle state) {
        h.savedState = state;
    }
}
