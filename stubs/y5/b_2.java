// Stand-in for Play Core's split-install manager (obfuscated y5.b_2): installs the requested modules at once.
package y5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

import broadcast.LocalBroadcaster;

import splitinstall.ListenerRegistry;

public class b_2 {
    static b_2 instance;
    public final Context context;
    public final ListenerRegistry registry;
    final HashSet<String> installed = new HashSet<>();
    int sessions;

    b_2(Context context) {
        this.context = context;
        registry = new ListenerRegistry(context);
    }

    public static synchronized b_2 get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    public void d(session.StateListener listener) {
        registry.listeners.add(listener);
    }

    public void e(session.StateListener listener) {
        registry.listeners.remove(listener);
    }

    // Session id 0 if all modules are there; else they are installed and state 5 is broadcast.
    public o5.j_2 a(a8.b_2 request) {
        o5.k_2 source = new o5.k_2();
        if (installed.containsAll(request.modules)) {
            source.b(0);
            return source.a;
        }
        // Nothing is downloaded here: the modules count as installed at once, unlike Play Core,
        // which fetches them from the store and reports progress over several session states.
        installed.addAll(request.modules);
        Bundle state = new Bundle();
        state.putInt("session_id", ++sessions);
        state.putInt("status", 5);
        LocalBroadcaster.getInstance(context).sendBroadcast(new Intent(ListenerRegistry.ACTION).putExtra("session_state", state));
        source.b(sessions);
        return source.a;
    }
}
