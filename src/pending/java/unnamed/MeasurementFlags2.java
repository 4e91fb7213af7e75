/*
 * Declares one boolean flag under the given name, created through the shared FlagFactory instance
 * with true as its default argument.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final BooleanFlag FIX_STOP_BUNDLING_BUG = FlagFactory.instance.createBoolean("measurement.service.fix_stop_bundling_bug", true);
}
