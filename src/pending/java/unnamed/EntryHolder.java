/*
 * Wraps one HeldEntry reference that is set once at construction.
 */
package unnamed;

public final class EntryHolder {

    public final HeldEntry inner;

    public EntryHolder(HeldEntry inner, int unused) {
        this.inner = inner;
    }
}
