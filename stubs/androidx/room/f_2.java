// Stand-in for the ads broadcast multiplexer (obfuscated androidx.room.f_2): sub-receivers and their filters.
package androidx.room;

import java.util.WeakHashMap;

public final class f_2 {
    public final WeakHashMap d = new WeakHashMap();
}
