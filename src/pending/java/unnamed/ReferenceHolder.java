/*
 * Mutable holder for a single yw6 reference, which stays null until it is assigned.
 */
package unnamed;

public final class ReferenceHolder {
    public yw6 reference;
}
