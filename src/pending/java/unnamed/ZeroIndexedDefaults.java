/*
 * CollectionsHelper subclass whose constructors both pass 0 to the base constructor.
 */
package unnamed;

public class ZeroIndexedDefaults extends CollectionsHelper {
    public ZeroIndexedDefaults() {
        super(0);
    }
    public ZeroIndexedDefaults(int initialCapacity) {
        super(0);
    }
}
