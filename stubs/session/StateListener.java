// Stand-in for Play Core's SplitInstallStateUpdatedListener (renamed session.StateListener).
package session;

public interface StateListener {
    void onStateUpdate(Object state);
}
