/*
 * Exposes one shared DefaultValues instance, created when the class initializes, to all
 * subclasses.
 */
package unnamed;

public abstract class DefaultsHolder extends HolderBase {
    public static final DefaultValues DEFAULT = new DefaultValues();
}
