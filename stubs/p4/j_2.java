// Stand-in for play-services-base queued lifecycle action (obfuscated p4.j_2).
package p4;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface j_2 {
    void zab(LifecycleDelegate delegate);
}
