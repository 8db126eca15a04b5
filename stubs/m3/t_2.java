// Stand-in for the ads client singleton (obfuscated m3.t_2): its flag reader.
package m3;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final com.google.android.gms.internal.ads.uf c = new com.google.android.gms.internal.ads.uf();
}
