// Stand-in for the split-install state that listeners receive (renamed session.SessionStateParser).
package session;

public class SessionStateParser {
    // 5 = installed, 6 = failed
    public final int code;

    public SessionStateParser(int code) {
        this.code = code;
    }
}
