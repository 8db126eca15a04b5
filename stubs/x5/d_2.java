// Stand-in for Play Core's split-compat entry collector (obfuscated x5.d_2).
package x5;

import java.io.File;
import java.io.IOException;

public interface d_2 {
    void a(String entry, File target) throws IOException;
}
