// Stand-in for Play Core's split-compat zip processor (obfuscated x5.c_2).
package x5;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface c_2 {
    void e(ZipFile zip, HashSet entries) throws IOException;
}
