/*
 * Abstract named field with a default and a type; extra info defaults to null, and toString
 * reports name and default.
 */
package unnamed;

public abstract class FieldDescriptor {
    public abstract String getName();

    public abstract Object getDefaultValue();

    public abstract ConfigSource getFieldType();

    public FallbackValue getExtraInfo() {
        return null;
    }

    @Override
    public final String toString() {
        return "The field " + this.getName() + " (default value is " + this.getDefaultValue() + ")";
    }
}
