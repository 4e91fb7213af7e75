/*
 * Holds one shared SettingsHolder built with the default policy and a factory.
 */
package unnamed;

public abstract class DefaultConfig {

    public static final SettingsHolder settings = new SettingsHolder(HolderPolicy.DEFAULT, new HolderFactory((byte) 9));

}
