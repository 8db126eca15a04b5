// Stand-in for an ads event (obfuscated ads z7_2).
package com.google.android.gms.internal.ads;

public class z7_2 {
}
