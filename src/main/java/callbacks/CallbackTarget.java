/*
 * Single callback interface whose invoke takes no arguments and returns nothing.
 */
package callbacks;

public interface CallbackTarget {
    void invoke();
}
