// Stand-in for Play Core's install-confirmation callback (obfuscated m8.a_2): accepted or declined.
package m8;

public interface a_2 {
    void b();

    void m();
}
