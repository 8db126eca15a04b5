// Stand-in for Play Core's split-compat native-library extractor (obfuscated x5.e_2).
package x5;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public final class e_2 {
    public final File a;

    public e_2(File a) {
        this.a = a;
    }

    // Hands each entry name to the collector with its file in the split's own folder.
    public void c(b_2 split, HashSet entries, d_2 collector) throws IOException {
        File dir = new File(a, split.a);
        dir.mkdirs();
        for (Object name : entries) {
            collector.a((String) name, new File(dir, new File((String) name).getName()));
        }
    }
}
