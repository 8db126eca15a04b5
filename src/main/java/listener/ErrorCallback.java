/*
 * A callback that receives the exception from a failed operation.
 */
package listener;

public interface ErrorCallback {
    void onError(Exception error);
}
