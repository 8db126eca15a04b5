// Stand-in for play-services-base telemetry logging client (obfuscated j4.b_2).
package j4;

public final class b_2 {
    public static final com.google.android.gms.common.api.c_2 k = new com.google.android.gms.common.api.c_2();
}
