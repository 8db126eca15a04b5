// Stand-in for the binder-proxy base (obfuscated ads pb): remote binder and interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class pb implements IInterface {
    public final IBinder d;
    public final String q;

    public pb(IBinder d, String q) {
        this.d = d;
        this.q = q;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }
}
