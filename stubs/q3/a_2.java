// Stand-in for a loaded interstitial ad (obfuscated q3.a_2).
package q3;

public class a_2 {
}
