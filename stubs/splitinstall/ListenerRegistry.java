// Stand-in for Play Core's split-install listener registry: its receiver takes the session-state broadcasts (in-process here).
package splitinstall;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import androidx.work.impl.constraints.trackers.SharedReceiver;

import broadcast.LocalBroadcaster;

import java.util.concurrent.CopyOnWriteArrayList;

import session.SessionStateParser;
import session.StateListener;

public class ListenerRegistry {
    public static final String ACTION = "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService";
    public final Logger logger = new Logger();
    public final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(Context context) {
        LocalBroadcaster.getInstance(context).registerReceiver(new SharedReceiver(7, this), new IntentFilter(ACTION));
    }

    public void notifyListeners(SessionState state) {
        for (StateListener listener : listeners) {
            // Listeners get only the status code, not a full SplitInstallSessionState carrying
            // session id, byte counts and module names as Play Core delivers.
            listener.onStateUpdate(new SessionStateParser(state.status));
        }
    }

    public static class Logger {
        public void info(String format, Object... args) {
            Log.i("SplitInstall", String.format(format, args));
        }
    }
}
