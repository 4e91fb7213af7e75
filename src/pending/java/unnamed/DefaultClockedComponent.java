/*
 * Concrete ClockedComponent whose two constructors forward to the parent, either with no clock or
 * with a given TimeSource.
 */
package unnamed;

public final class DefaultClockedComponent extends ClockedComponent {
    public DefaultClockedComponent() {
        super();
    }

    public DefaultClockedComponent(TimeSource clock) {
        super(clock);
    }
}
