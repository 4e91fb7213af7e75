/*
 * Abstract base that leaves producing a value to each subclass's computeValue.
 */
package unnamed;

public abstract class AbstractValueSource extends IntercomComposeHelpers {
    public abstract Object computeValue();
}
