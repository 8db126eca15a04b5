// Stand-in for play-services-base telemetry GmsClient (obfuscated j4.c_2): serves the bound proxy.
package j4;

import android.os.IBinder;

public final class c_2 {
    private final a_2 service;

    public c_2(IBinder binder) {
        service = new a_2(binder);
    }

    public Object getService() {
        return service;
    }
}
