/*
 * Single-method callback that receives the chosen option as an int index.
 */
package callback;

public interface OptionCallback {
    void onOptionSelected(int index);
}
