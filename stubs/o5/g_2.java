// Stand-in for Play Tasks' OnSuccessListener (obfuscated o5.g_2).
package o5;

public interface g_2 {
    void onSuccess(Object result);
}
