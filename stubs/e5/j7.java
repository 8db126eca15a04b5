// Stand-in for Play Core's provider null check (obfuscated e5.j7).
package e5;

public final class j7 {
    public static Object a(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
