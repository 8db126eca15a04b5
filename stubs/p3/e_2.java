// Stand-in for the ads network-request logger (obfuscated p3.e_2).
package p3;

public final class e_2 {
    public static final Object b = new Object();
}
