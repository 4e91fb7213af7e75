/*
 * Wraps a non-null value and returns it unchanged from getValue.
 */
package unnamed;

public final class ConstantResult extends ValueHolder {
    public final Object value;

    public ConstantResult(Object value) {
        // Dereferencing the value makes a null argument fail here with NullPointerException.
        value.getClass();
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
