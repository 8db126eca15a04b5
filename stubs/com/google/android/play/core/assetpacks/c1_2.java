// Stand-in for Play Core's asset-pack instance provider (obfuscated c1_2).
package com.google.android.play.core.assetpacks;

public final class c1_2 implements t5.g_2 {
    private final Object instance;

    public c1_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object a() {
        return instance;
    }
}
