/*
 * An abstract component base whose constructor passes null and zero to BaseComponent.
 */
package unnamed;

public abstract class AbstractBase extends BaseComponent implements ComponentContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractBase() {
        super(null, 0);
    }
}
