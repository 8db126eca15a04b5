// Stand-in for androidx.core InputContentInfoCompatImpl (obfuscated e_2).
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Unlike androidx's InputContentInfoCompatImpl, no releasePermission() is declared here.
 */
public interface e_2 {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
