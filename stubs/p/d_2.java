// Stand-in for ConstraintLayout's DimensionBehaviour (obfuscated p.d_2).
package p;

public enum d_2 {
    FIXED, MATCH_CONSTRAINT
}
