// Stand-in for Play Core's SplitInstallRequest (obfuscated a8.b_2): the module names to install.
package a8;

import com.solrivo.android.main.utility.GrammarAssetManager;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<String> modules;

    public b_2(GrammarAssetManager builder) {
        modules = new ArrayList<>((List<String>) builder.items);
    }
}
