// Stand-in for Play Core's asset-pack context holder (obfuscated androidx.work.impl.a_2).
package androidx.work.impl;

import android.content.Context;

import java.io.File;

public final class a_2 {
    public final Context c;

    public a_2(Context c) {
        this.c = c;
    }

    // The local-testing folder when one is present, else null.
    public static Object b(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "local_testing");
        return dir.isDirectory() ? dir : null;
    }
}
