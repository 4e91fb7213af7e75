/*
 * Mutable single-slot box for one StoredItem; the field is null until assigned.
 */
package unnamed;

public final class Holder {

    public StoredItem value;
}
