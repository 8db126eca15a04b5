// Stand-in for Play Core's DI lazy wrapper (obfuscated z5.n_2): provides once, then the cached object.
package z5;

public final class n_2 implements o_2 {
    private final o_2 provider;
    private Object value;

    private n_2(o_2 provider) {
        this.provider = provider;
    }

    public static n_2 a(o_2 provider) {
        return provider instanceof n_2 ? (n_2) provider : new n_2(provider);
    }

    @Override
    public synchronized Object zza_2() {
        // A null result is not cached here and the provider runs again on the next call, unlike
        // Dagger's DoubleCheck, which caches any result.
        if (value == null) {
            value = provider.zza_2();
        }
        return value;
    }
}
