// Stand-in for an ML Kit message (obfuscated zzih).
package com.google.android.gms.internal.mlkit_common;

public class zzih {
}
