/*
 * Exposes one shared DEFAULT instance of an AppHelpers4 subclass that adds no members.
 */
package unnamed;

public final class DefaultIndicator extends AppHelpers4 {
    public static final DefaultIndicator DEFAULT = new DefaultIndicator();
}
