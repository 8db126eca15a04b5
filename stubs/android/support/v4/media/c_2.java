// Stand-in for Play Core's asset-pack module holder (obfuscated android.support.v4.media.c_2).
package android.support.v4.media;

public final class c_2 {
    public final Object d;

    public c_2(Object d) {
        this.d = d;
    }
}
