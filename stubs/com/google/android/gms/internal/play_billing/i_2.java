// Stand-in for play-billing's ToStringHelper value holder (obfuscated i_2).
package com.google.android.gms.internal.play_billing;

public final class i_2 {
    public Object a;
    public i_2 b;
}
