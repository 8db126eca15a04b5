/*
 * Single-method callback signalling, without arguments, that an install has finished.
 */
package callback;

public interface InstallCallback {
    void onInstallComplete();
}
