package unnamed;

/**
 * DEFAULT_VALUE is always 0.
 */
public abstract class DependencyInit {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure InitDependency is initialized.
        int value = InitDependency.VALUE;
    }
}
