// Stand-in for the ads timing listener (obfuscated ads yn0).
package com.google.android.gms.internal.ads;

public interface yn0 {
    void b(int code, long startMillis);

    void c(int code, String message, long startMillis);
}
