// Stand-in for the ads flag registry (obfuscated ads uf).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class uf {
    public static final rf R8 = new rf("webview_r8", false);
    public static final rf S8 = new rf("webview_s8", true);
    public static Context context;

    public static void a(Context c) {
        context = c.getApplicationContext();
    }

    public Object zza(rf flag) {
        return flag.value;
    }
}
