// Stand-in for a view-binding provider base (obfuscated p2.b_2): variant and host view.
package p2;

public abstract class b_2 {
    public final int a;
    public Object c;

    public b_2(int a) {
        this.a = a;
    }

    public abstract z7.b_2 b();
}
