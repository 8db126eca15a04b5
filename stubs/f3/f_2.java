// Stand-in for the ads interstitial loader (obfuscated f3.f_2): counts load requests.
package f3;

public class f_2 {
    public int requests;

    public void request() {
        requests++;
    }
}
