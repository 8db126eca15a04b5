// Stand-in for datatransport TransportInternal (obfuscated w2.q_2).
package w2;

public class q_2 {
}
