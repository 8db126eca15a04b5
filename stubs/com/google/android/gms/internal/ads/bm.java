// Stand-in for an ads exception (obfuscated ads bm).
package com.google.android.gms.internal.ads;

public class bm extends Exception {
    public bm(String message) {
        super(message);
    }
}
