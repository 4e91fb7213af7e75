/*
 * Exposes one shared LabelValue, taken from AppUtils6 when the class initialises.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final LabelValue instance = AppUtils6.intercomLabel;
}
