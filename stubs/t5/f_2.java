// Stand-in for Play Core's DI DoubleCheck (obfuscated t5.f_2): provides once, then the cached object.
package t5;

public final class f_2 implements g_2 {
    private final g_2 provider;
    private Object value;

    public f_2(g_2 provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object a() {
        // A null result is not cached here and the provider runs again on the next call, unlike
        // Dagger's DoubleCheck, which caches any result.
        if (value == null) {
            value = provider.a();
        }
        return value;
    }
}
