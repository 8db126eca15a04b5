// Stand-in for ConstraintLayout's BasicMeasure.Measure (obfuscated q.b_2).
package q;

public final class b_2 {
    public p.d_2 a;
    public p.d_2 b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
