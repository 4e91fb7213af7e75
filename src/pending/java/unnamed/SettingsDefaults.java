/*
 * Exposes the shared DefaultSettingsHolder instance as a constant of this interface.
 */
package unnamed;

public interface SettingsDefaults {

    DefaultSettingsHolder defaultSettings = DefaultSettingsHolder.instance;
}
