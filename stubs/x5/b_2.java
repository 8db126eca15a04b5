// Stand-in for Play Core's split-compat split descriptor (obfuscated x5.b_2).
package x5;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
