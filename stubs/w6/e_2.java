// Stand-in for firebase-encoders ObjectEncoder (obfuscated w6.e_2).
package w6;

public interface e_2 extends b_2 {
}
