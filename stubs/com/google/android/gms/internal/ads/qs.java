// Stand-in for ads shared state (obfuscated ads qs).
package com.google.android.gms.internal.ads;

public final class qs {
}
