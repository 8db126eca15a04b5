// Stand-in for an ads event receiver (obfuscated ads zzcas).
package com.google.android.gms.internal.ads;

public class zzcas {
    public z7_2 last;

    public void zzd(z7_2 event) {
        last = event;
    }
}
