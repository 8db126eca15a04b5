// Stand-in for Play Core's after-ingestion split-install callback (merged into ads vz0, variant 9): reports the outcome.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

import splitinstall.ListenerRegistry;
import splitinstall.SessionState;

public class vz0 implements Runnable {
    public final ListenerRegistry registry;
    public final SessionState state;
    public final Context context;
    public boolean installed;

    public vz0(ListenerRegistry registry, SessionState state, Intent intent, Context context, int variant) {
        this.registry = registry;
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        registry.notifyListeners(new SessionState(installed ? 5 : 6, state.payload));
    }
}
