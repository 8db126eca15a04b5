// Stand-in for ConstraintLayout's BasicMeasure.Measurer (obfuscated q.c_2).
package q;

public interface c_2 {
    void b(p.e_2 widget, b_2 measure);
}
