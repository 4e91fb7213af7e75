/*
 * Two distinct marker instances, EMPTY and INITIAL, that differ only by identity, since the class
 * adds no fields.
 */
package unnamed;

public final class SentinelValues extends IntercomComposeHelpers {

    public static final SentinelValues EMPTY = new SentinelValues();
    public static final SentinelValues INITIAL = new SentinelValues();

}
