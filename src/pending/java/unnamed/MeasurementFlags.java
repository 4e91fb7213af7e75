/*
 * Holds one config flag named measurement.edpb.service, created with false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final ConfigFlag edpbServiceFlag =
            CloudUriHelper.flagFactory.createFlag("measurement.edpb.service", false);
}
