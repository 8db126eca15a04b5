// Stand-in for the ads settable future (obfuscated ads b40).
package com.google.android.gms.internal.ads;

public class b40 extends e30 {
}
