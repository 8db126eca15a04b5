// Stand-in for Play Core's split-install DI Provider (obfuscated z5.o_2).
package z5;

public interface o_2 {
    Object zza_2();
}
