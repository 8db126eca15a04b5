// Stand-in for an ads response (obfuscated u3.n_2).
package u3;

public class n_2 {
}
