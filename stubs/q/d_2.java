// Stand-in for ConstraintLayout's DependencyGraph (obfuscated q.d_2): the rebuild flag.
package q;

public final class d_2 {
    public boolean b;
}
