/*
 * Holds a name string and reports one fixed int type code from getType.
 */
package unnamed;

public final class NamedTypedValue implements TypedValue2 {
    public final String name;

    public NamedTypedValue(String name) {
        this.name = name;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
