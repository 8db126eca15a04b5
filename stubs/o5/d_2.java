// Stand-in for Play Tasks' OnCanceledListener (obfuscated o5.d_2).
package o5;

public interface d_2 {
    void j();
}
