// Stand-in for WorkManager's ConstraintController (obfuscated controllers.b_2): reports its work ids.
package androidx.work.impl.constraints.controllers;

import java.util.ArrayList;

public abstract class b_2 implements androidx.work.impl.constraints.a_2 {
    public final ArrayList<String> a = new ArrayList<>();
    public Object b;
    public ConstraintController.OnConstraintUpdatedCallback d;

    public abstract boolean c(Object value);

    // Constrained (null or c(value)) ids go to onConstraintNotMet, the others to onConstraintMet.
    public void d(ConstraintController.OnConstraintUpdatedCallback callback, Object value) {
        if (a.isEmpty() || callback == null) {
            return;
        }
        if (value == null || c(value)) {
            callback.onConstraintNotMet(a);
        } else {
            callback.onConstraintMet(a);
        }
    }
}
