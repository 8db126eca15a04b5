// Stand-in for Play Core's split-install session-state parser: reads the broadcast bundle.
package splitinstall;

import android.os.Bundle;

public class SessionStateParser {
    public static SessionState parse(Bundle bundle) {
        return new SessionState(bundle.getInt("status"), bundle.getParcelableArrayList("split_file_intents"));
    }
}
