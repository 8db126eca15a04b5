// Stand-in for Play Core's AssetPackManagerFactory (obfuscated b_2): one asset pack manager per app.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class b_2 {
    static r1 manager;

    public static synchronized r1 d(Context context) {
        if (manager == null || manager.context != context) {
            manager = new r1(context);
        }
        return manager;
    }
}
