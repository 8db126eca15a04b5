// Stand-in for the R8-merged inflate helper placed in Kotlin's package (kotlin.collections.n_2): LayoutInflater.inflate.
package kotlin.collections;

// Typed Object and calling Android by reflection: Robolectric loads kotlin.* outside its Android sandbox.
public final class n_2 {
    @SuppressWarnings("unchecked")
    public static <T> T d(Object parent, int layoutRes, Object root, boolean attach) {
        try {
            ClassLoader loader = parent.getClass().getClassLoader();
            Class<?> inflater = Class.forName("android.view.LayoutInflater", true, loader);
            Object context = parent.getClass().getMethod("getContext").invoke(parent);
            Object from = inflater.getMethod("from", Class.forName("android.content.Context", true, loader)).invoke(null, context);
            return (T) inflater.getMethod("inflate", int.class, Class.forName("android.view.ViewGroup", true, loader),
                    boolean.class).invoke(from, layoutRes, root, attach);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
