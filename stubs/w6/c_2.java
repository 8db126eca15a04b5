// Stand-in for firebase-encoders EncodingException (obfuscated w6.c_2).
package w6;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
