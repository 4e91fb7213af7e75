/*
 * Holds one PropertyAccessor, set at construction, in a public field.
 */
package unnamed;

public final class ValueHolder3 {

    public final PropertyAccessor delegate;

    public ValueHolder3(PropertyAccessor delegate) {
        this.delegate = delegate;
    }
}
