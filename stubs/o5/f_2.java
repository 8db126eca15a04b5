// Stand-in for Play Tasks' OnFailureListener (obfuscated o5.f_2).
package o5;

public interface f_2 {
    void k(Exception e);
}
