// Stand-in for Play Core's asset-pack fetcher (obfuscated u0_2): holds its parts.
package com.google.android.play.core.assetpacks;

public final class u0_2 {
    public final s_2 a;
    public final t5.f_2 b;
    public final m0_2 c;

    public u0_2(s_2 a, t5.f_2 b, m0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
