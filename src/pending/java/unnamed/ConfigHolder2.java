/*
 * Pairs a config source with a controller holder.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigSource config;
    public final ControllerHolder settings;

    public ConfigHolder2(ConfigSource config, ControllerHolder settings) {
        // Throws NullPointerException at once if config is null; settings gets no such check.
        config.getClass();
        this.config = config;
        this.settings = (ControllerHolder) settings;
    }
}
