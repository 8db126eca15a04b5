/*
 * Single-method callback whose h receives the exception behind a failure.
 */
package callback;

// Failure side of an install or task callback.
public interface StatusCallback {
    void h(Exception e);
}
