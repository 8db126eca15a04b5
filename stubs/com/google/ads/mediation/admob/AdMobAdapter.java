// Stand-in for the AdMob mediation adapter (only its class name is used).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
