/*
 * Exposes the constant NONE as zero, assigned in a static initializer.
 */
package unnamed;

public abstract class ClassLoaderInit {
    public static final int NONE;

    static {
        NONE = 0;
        ClassLoaderInit.class.getClassLoader();
    }
}
