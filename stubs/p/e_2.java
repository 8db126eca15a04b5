// Stand-in for ConstraintLayout's ConstraintWidget (obfuscated p.e_2): sizes with minimums, ratio, baseline.
package p;

public class e_2 {
    public d_2[] T = {d_2.FIXED, d_2.FIXED};
    public float X;
    public int[] s = new int[2];
    public boolean D;
    public int c0;
    public int d0;
    public int width;
    public int height;
    public int baseline;
    public Object view;

    /**
     * No visibility check here; ConstraintWidget.getWidth gives 0 when GONE.
     */
    public int o() {
        return width;
    }

    public int l() {
        return height;
    }

    public void K(int w) {
        width = Math.max(w, c0);
    }

    public void H(int h) {
        height = Math.max(h, d0);
    }

    public void E(int b) {
        baseline = b;
    }
}
