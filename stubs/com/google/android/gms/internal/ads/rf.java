// Stand-in for an ads feature flag (obfuscated ads rf).
package com.google.android.gms.internal.ads;

public final class rf {
    public final String key;
    public final boolean value;

    public rf(String key, boolean value) {
        this.key = key;
        this.value = value;
    }
}
