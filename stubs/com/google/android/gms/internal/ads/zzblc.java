// Stand-in for an ads loader (obfuscated ads zzblc).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzblc {
    public final Context context;
    public final xe0 listener;

    public zzblc(Context context, xe0 listener) {
        this.context = context;
        this.listener = listener;
    }
}
