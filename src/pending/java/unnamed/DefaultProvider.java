/*
 * A ValueProvider whose starting value comes from ProviderDefaults.defaultValue() at construction.
 */
package unnamed;

public final class DefaultProvider extends ValueProvider {
    public DefaultProvider() {
        super(ProviderDefaults.defaultValue());
    }
}
