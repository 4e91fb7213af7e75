/*
 * Final ConfigBase subclass that only forwards its ConfigSource to the superclass constructor.
 */
package unnamed;

public final class ClosableWrapper extends ConfigBase {
    public ClosableWrapper(ConfigSource closeable) {
        super(closeable);
    }
}
