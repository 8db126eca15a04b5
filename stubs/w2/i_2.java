// Stand-in for datatransport TransportContext (obfuscated w2.i_2).
package w2;

public class i_2 {
}
