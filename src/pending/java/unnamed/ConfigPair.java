/*
 * Immutable pairing of a ConfigKey with a ClientCallback.
 */
package unnamed;

public final class ConfigPair {
    public final ConfigKey key;
    public final ClientCallback value;

    public ConfigPair(ConfigKey configKey, ClientCallback clientCallback) {
        this.key = configKey;
        this.value = clientCallback;
    }
}
