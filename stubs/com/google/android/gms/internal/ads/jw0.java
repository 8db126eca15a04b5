// Stand-in for an ads error result (obfuscated ads jw0).
package com.google.android.gms.internal.ads;

public final class jw0 {
    public final String message;
    public final int code;

    public jw0(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
