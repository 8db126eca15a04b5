// Stand-in for ConstraintLayout's ConstraintWidgetContainer (obfuscated p.f_2).
package p;

import java.util.ArrayList;

public class f_2 extends e_2 {
    public final ArrayList t0 = new ArrayList();
    public final q.d_2 v0 = new q.d_2();
    public int w0;

    // Lays out the children: a match-constraint side takes the container's size.
    public void Q() {
        for (Object o : t0) {
            e_2 w = (e_2) o;
            if (w.T[0] == d_2.MATCH_CONSTRAINT) {
                w.K(o());
            }
            if (w.T[1] == d_2.MATCH_CONSTRAINT) {
                w.H(l());
            }
        }
    }
}
