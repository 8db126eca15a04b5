/*
 * Mutable holder with one untyped public holder field; nothing here sets it.
 */
package callbacks;

// Payload of BackgroundTask's default branch.
public class CallbackWrapper {
    public Object holder;
}
