// Stand-in for Play Core's SplitInstallSessionState: status and the downloaded split files.
package splitinstall;

import android.content.Intent;

import java.util.List;

public class SessionState {
    // 3 = downloaded, 5 = installed, 6 = failed
    public final int status;
    public final List<Intent> payload;

    public SessionState(int status, List<Intent> payload) {
        this.status = status;
        this.payload = payload;
    }
}
