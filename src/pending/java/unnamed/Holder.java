/*
 * Immutable wrapper that holds one ContentHandle reference.
 */
package unnamed;

public final class Holder {
    public final ContentHandle value;

    public Holder(ContentHandle value) {
        this.value = value;
    }
}
