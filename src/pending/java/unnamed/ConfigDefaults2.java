/*
 * Gives every implementer of this interface the shared ConfigDefaults instance as a constant.
 */
package unnamed;

public interface ConfigDefaults2 extends ConfigSource {

    public static final ConfigDefaults defaults = ConfigDefaults.instance;
}
