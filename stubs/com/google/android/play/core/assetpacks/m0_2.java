// Stand-in for a Play Core asset-pack component (obfuscated m0_2).
package com.google.android.play.core.assetpacks;

public class m0_2 {
}
