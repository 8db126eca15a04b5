// Stand-in for an ads result holder (obfuscated ads xe0).
package com.google.android.gms.internal.ads;

public final class xe0 {
    public final int variant;
    public final Object payload;

    public xe0(int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }
}
