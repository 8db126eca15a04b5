// Stand-in for Play Core's split-install manager built from three providers (obfuscated y5.o_2).
package y5;

import z5.n_2;

public class o_2 {
    public o_2(n_2 a, n_2 b, n_2 c) {
    }
}
