// Stand-in for Play Tasks' TaskCompletionSource (obfuscated o5.k_2).
package o5;

public class k_2 {
    public final s_2 a = new s_2();

    public boolean b(Object result) {
        return a.finish(result, false);
    }
}
