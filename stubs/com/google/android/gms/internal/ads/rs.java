// Stand-in for ads shared state holder (obfuscated ads rs).
package com.google.android.gms.internal.ads;

public final class rs {
    public static final qs a = new qs();
}
