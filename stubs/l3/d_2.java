// Stand-in for an ads component with a latency reporter (obfuscated l3.d_2).
package l3;

public class d_2 {
    public final e_2 v = new e_2();
}
