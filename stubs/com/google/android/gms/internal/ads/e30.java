// Stand-in for the ads future base (obfuscated ads e30).
package com.google.android.gms.internal.ads;

public abstract class e30 {
    public Object value;

    // Sets the value once.
    public boolean zzq(Object v) {
        if (value != null) {
            return false;
        }
        value = v;
        return true;
    }
}
