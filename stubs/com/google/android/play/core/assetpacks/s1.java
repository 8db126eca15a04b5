// Stand-in for a Play Core asset-pack component (obfuscated s1).
package com.google.android.play.core.assetpacks;

public class s1 {
}
