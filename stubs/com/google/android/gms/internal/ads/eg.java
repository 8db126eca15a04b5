// Stand-in for an ads marker interface (obfuscated ads eg).
package com.google.android.gms.internal.ads;

public interface eg {
}
