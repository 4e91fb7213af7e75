/*
 * Holds the Intercom API and time provider and builds one Deduper from the time provider, the
 * given dispatcher, a KeyProvider and a CoroutineTask4 that receives this instance. The static
 * preference keys and the datastore named intercom_deduper_datastore are shared by every instance.
 */
package unnamed;

/**
 * Deduplicates Intercom attribute updates using values cached in a data store.
 */
public final class IntercomDeduper {
    public final Deduper deduper;
    public final IntercomApi api;
    public final TimeProvider timeProvider;

    public static final PreferenceKey EARLIEST_UPDATE_AT_KEY = new PreferenceKey("earliest_update_at");
    public static final PreferenceKey CACHED_ATTRIBUTES_KEY = new PreferenceKey("cached_attributes");

    public static final DataStoreHolder PREFS_SERIALIZER = new DataStoreHolder();

    public static final DataStoreDelegate DATASTORE = new DataStoreDelegate("intercom_deduper_datastore", new ActionDispatcher((byte) 4));

    public static final Dispatcher DEFAULT_DISPATCHER = AppUtils6.dispatcher;

    public IntercomDeduper(IntercomApi intercomApi, TimeProvider timeProvider, CoroutineDispatcherBase coroutineDispatcher) {
        this.api = intercomApi;
        this.timeProvider = timeProvider;
        this.deduper = new Deduper(timeProvider, coroutineDispatcher, new KeyProvider((byte) 14), new CoroutineTask4(this, null, (byte) 5));
    }

}
