// Stand-in for play-services-base Api of the telemetry client (obfuscated c_2).
package com.google.android.gms.common.api;

public final class c_2 {
}
