/*
 * Exposes defaultSpec, a FilterSpec built with PreviewContent.defaultContent and a false flag.
 */
package unnamed;

public abstract class ThemeDefaults2 {

    public static final FilterSpec defaultSpec;

    static {
        PreviewContent defaultContent = PreviewContent.defaultContent;
        defaultSpec = new FilterSpec(885449481, false, defaultContent);
        PreviewContent alternateContent = PreviewContent.alternateContent;
        new FilterSpec(-2034998788, false, alternateContent);
    }
}
