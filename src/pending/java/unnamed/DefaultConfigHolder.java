/*
 * Provides shared map-entry defaults for a string-keyed map whose values are ConfigValueMessage
 * messages, with that message's default instance as the default value.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final MapEntryDefaults DEFAULT_CONFIG;

    static {
        WireFieldType keyType = WireFieldType.STRING;
        WireFieldType valueType = WireFieldType.MESSAGE;
        ConfigValueMessage defaultValue = ConfigValueMessage.getDefaultInstance();
        DEFAULT_CONFIG = new MapEntryDefaults(keyType, valueType, defaultValue);
    }
}
