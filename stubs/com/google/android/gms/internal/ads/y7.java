// Stand-in for an ads event listener (obfuscated ads y7).
package com.google.android.gms.internal.ads;

public interface y7 {
    void e(z7_2 event);
}
