// Stand-in for datatransport Transformer (obfuscated t2.d_2).
package t2;

public interface d_2 {
}
