// Stand-in for ConstraintLayout's Measurer (obfuscated widget.b_2): measures the widget's view.
package androidx.constraintlayout.widget;

import android.view.View;

public final class b_2 implements q.c_2 {
    @Override
    public void b(p.e_2 widget, q.b_2 m) {
        View v = (View) widget.view;
        v.measure(spec(m.a, m.c), spec(m.b, m.d));
        m.e = v.getMeasuredWidth();
        m.f = v.getMeasuredHeight();
        m.g = v.getBaseline();
        m.h = m.g != -1;
        m.i = m.a == p.d_2.MATCH_CONSTRAINT || m.b == p.d_2.MATCH_CONSTRAINT;
    }

    /**
     * Non-FIXED sizes measure UNSPECIFIED here; ConstraintLayout derives them from the parent's
     * specs.
     */
    private static int spec(p.d_2 behaviour, int size) {
        return View.MeasureSpec.makeMeasureSpec(size, behaviour == p.d_2.FIXED ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
    }
}
