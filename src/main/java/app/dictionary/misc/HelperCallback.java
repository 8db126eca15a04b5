/*
 * Pairs a SharedHelper owner with a variant number and adds no behaviour of its own.
 */
package app.dictionary.misc;

// The kind-0 helper's ad load callback.
public final class HelperCallback {
    public final int variant;
    public final SharedHelper owner;

    public HelperCallback(int variant, SharedHelper owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
