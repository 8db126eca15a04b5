/*
 * Mutable holder with one untyped public target field; nothing here sets it.
 */
package callbacks;

public class CallbackHolder {
    public Object target;
}
