// Stand-in for the ML Kit proto fallback encoder (obfuscated e5.t_2).
package e5;

public interface t_2 extends w6.e_2 {
}
