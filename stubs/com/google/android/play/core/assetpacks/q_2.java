// Stand-in for Play Core's asset-pack state receiver side (obfuscated q_2): state broadcasts reach the listeners.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.trackers.SharedReceiver;

import broadcast.LocalBroadcaster;

import java.util.concurrent.CopyOnWriteArrayList;

public class q_2 {
    public static final String ACTION = "com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE";
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public q_2(Context context) {
        LocalBroadcaster.getInstance(context).registerReceiver(new SharedReceiver(5, this), new IntentFilter(ACTION));
    }

    public void b(Intent intent) {
        for (Listener listener : listeners) {
            listener.onStateUpdate(intent.getStringExtra("pack"), intent.getIntExtra("status", 0));
        }
    }

    public interface Listener {
        // status 4 = completed, 5 = failed
        void onStateUpdate(String pack, int status);
    }
}
