// Stand-in for the ads request builder internals (obfuscated m3.d2).
package m3;

import android.os.Bundle;

import java.util.HashSet;

public final class d2 {
    public final HashSet<String> d = new HashSet<>();
    public final Bundle b = new Bundle();
}
