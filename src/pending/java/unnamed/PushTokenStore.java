/*
 * Keeps a push token and a device-token-submitted flag in a DataStore, with a volatile in-memory
 * copy of each in front of it. A getter returns the cached copy when there is one. Otherwise it
 * blocks the calling thread with runBlocking to read the store, caches what it read and returns
 * it. A read failure is logged and yields "" or false, and nothing is cached, so the next call
 * reads the store again. Setting the flag updates the cache first and then writes in a coroutine
 * on the given scope.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class PushTokenStore {
    public static final PushTokenStoreCompanion Companion = new PushTokenStoreCompanion();
    public static final PreferenceKey PUSH_TOKEN_KEY = new PreferenceKey("push_token");
    public static final PreferenceKey DEVICE_TOKEN_SUBMITTED_KEY = new PreferenceKey("device_token_submitted");
    public static final DataStoreDelegate DATA_STORE;
    public static final Logger LOGGER;

    /**
     * These fields are volatile, so a value cached by one thread is seen by the others. There is
     * no lock, so two threads that miss at the same time may both read the store.
     */
    public volatile String cachedPushToken;
    public volatile Boolean cachedSubmittedFlag;
    public final DataStoreHolder dataStore;
    public final CoroutineScope coroutineScope;

    static {
        MultiFunction storeFunction = new MultiFunction((byte) 21);
        DATA_STORE = new DataStoreDelegate("intercom_push_token_datastore", storeFunction);
        LOGGER = LoggerRegistry.DEFAULT;
    }

    public PushTokenStore(DataStoreHolder dataStore, CoroutineScope coroutineScope) {
        this.dataStore = dataStore;
        this.coroutineScope = coroutineScope;
    }

    public final boolean isDeviceTokenSubmitted() {
        Boolean cached = this.cachedSubmittedFlag;
        if (cached != null) {
            return cached;
        }
        try {
            PreferenceReader reader = new PreferenceReader(this, null, (byte) 1);
            Object value = DensityUtils.runBlocking(EmptyCoroutineContext.INSTANCE, reader);
            this.cachedSubmittedFlag = (Boolean) value;
            return (Boolean) value;
        } catch (Exception e) {
            LOGGER.error(ProgramUtils.appendExceptionMessage(e, new StringBuilder("Failed to read device token submitted flag from DataStore: ")));
            return false;
        }
    }

    public final String getPushToken() {
        String cached = this.cachedPushToken;
        if (cached != null) {
            return cached;
        }
        try {
            PreferenceReader reader = new PreferenceReader(this, null, (byte) 0);
            Object value = DensityUtils.runBlocking(EmptyCoroutineContext.INSTANCE, reader);
            this.cachedPushToken = (String) value;
            return (String) value;
        } catch (Exception e) {
            LOGGER.error(ProgramUtils.appendExceptionMessage(e, new StringBuilder("Failed to read push token from DataStore: ")));
            return "";
        }
    }

    public final void setDeviceTokenSubmitted(boolean flag) {
        this.cachedSubmittedFlag = flag;
        // The cache is set before the write is launched, so isDeviceTokenSubmitted reports the new
        // value at once, even if the write has not finished.
        CoroutineLauncher2.launch(this.coroutineScope, null, null, new SetDeviceTokenAction(this, flag, null, (byte) 2), 3);
    }
}
