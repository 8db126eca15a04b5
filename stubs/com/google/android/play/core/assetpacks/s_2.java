// Stand-in for a Play Core asset-pack component (obfuscated s_2).
package com.google.android.play.core.assetpacks;

public class s_2 {
}
