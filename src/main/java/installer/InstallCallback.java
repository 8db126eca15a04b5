/*
 * Callbacks for an install's start, progress, finish and acceptance.
 */
package installer;

public interface InstallCallback {
    void onInstallStarted();

    void onInstallProgress(Object progress);

    void onInstallFinished();

    void onInstallAccepted();
}
