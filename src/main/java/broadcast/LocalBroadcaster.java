/*
 * Keeps a process-wide map of receivers to filters and delivers each sent intent synchronously, on
 * the sender's thread. getInstance rebuilds the singleton whenever the application context differs
 * from the stored one.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// In-process broadcasts: sendBroadcast delivers at once to every receiver whose filter has the action.
public final class LocalBroadcaster {
    static LocalBroadcaster instance;
    public final Context context;
    final LinkedHashMap<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The comparison uses the application context, so passing any activity still returns the
        // shared instance.
        if (instance == null || instance.context != app) {
            instance = new LocalBroadcaster(app);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> matching = new ArrayList<>();
        // Matches are collected under the lock and called after it, so a receiver may register or
        // unregister during onReceive without changing the map being iterated.
        synchronized (this) {
            for (BroadcastReceiver receiver : receivers.keySet()) {
                if (receivers.get(receiver).hasAction(intent.getAction())) {
                    matching.add(receiver);
                }
            }
        }
        for (BroadcastReceiver receiver : matching) {
            receiver.onReceive(context, intent);
        }
        // True when at least one receiver matched, false when none did.
        return !matching.isEmpty();
    }
}
