// Stand-in for datatransport TransportImpl (obfuscated w2.p_2).
package w2;

/**
 * Holds its arguments only; TransportImpl's send and schedule are absent.
 */
public final class p_2 {
    public final i_2 context;
    public final String name;
    public final t2.b_2 encoding;
    public final t2.d_2 transformer;
    public final q_2 runtime;

    public p_2(i_2 context, String name, t2.b_2 encoding, t2.d_2 transformer, q_2 runtime) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }
}
