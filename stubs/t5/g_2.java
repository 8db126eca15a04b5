// Stand-in for Play Core's DI Provider (obfuscated t5.g_2).
package t5;

public interface g_2 {
    Object a();
}
