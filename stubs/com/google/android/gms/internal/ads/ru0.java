// Stand-in for the ads future callback (obfuscated ads ru0).
package com.google.android.gms.internal.ads;

public interface ru0 {
    void f(Throwable t);

    void zzb(Object result);
}
