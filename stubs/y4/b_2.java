// Stand-in for play-services-base parcel helper (obfuscated y4.b_2).
package y4;

public final class b_2 {
    public static int a;
}
