/*
 * Holds a JSON content converter, a content type and an analytics holder together, each fixed at
 * construction.
 */
package unnamed;

public final class ServiceBundle {
    public final JsonContentConverter provider;
    public final ContentType transport;
    public final AnalyticsHolder storage;

    public ServiceBundle(JsonContentConverter provider, ContentType transport, AnalyticsHolder storage) {
        this.provider = provider;
        this.transport = transport;
        this.storage = storage;
    }
}
