// Stand-in for play-services-base telemetry service proxy (obfuscated j4.a_2).
package j4;

import android.os.IBinder;

public final class a_2 extends com.google.android.gms.internal.ads.pb {
    public a_2(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
