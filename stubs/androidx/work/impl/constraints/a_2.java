// Stand-in for WorkManager's ConstraintListener (obfuscated constraints.a_2).
package androidx.work.impl.constraints;

public interface a_2 {
}
