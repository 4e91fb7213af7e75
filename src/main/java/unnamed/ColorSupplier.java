/*
 * Supplies a color packed into a long, on demand.
 */
package unnamed;

public interface ColorSupplier {
    public long getColor();
}
