/*
 * Subclass of MapUtils whose two constructors both call the superclass with 0.
 */
package unnamed;

public class DefaultRouteBase extends MapUtils {
    public DefaultRouteBase() {
        super(0);
    }

    public DefaultRouteBase(int i) {
        super(0);
    }
}
