/*
 * Exposes a ResultMapper taken from a lazy provider when the class is initialised.
 */
package unnamed;

public abstract class ProvidedLogger {
    public static final ResultMapper instance = (ResultMapper) ResultMapperProvider.lazyInstance.getValue();
}
