/*
 * Forwards every SyncStateHolder member to a wrapped delegate and adds one shared flow built at
 * construction. Getters return whatever the delegate returns and cache nothing, so each call sees
 * the delegate's current objects. Methods that take arguments null-check them with getClass before
 * forwarding, so a null fails here with NullPointerException. The shared flow starts from a
 * DispatchingFunction0 bound to this object and is shared through FlowUtils, with the delegate as
 * the second argument.
 */
package unnamed;

import com.zenromex.user.SubscriptionManager;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingSession implements SyncStateHolder {
    public final SyncStateHolder delegate;
    public final TransferCategory settings;
    public final SharedValue sharedFlow;

    /**
     * delegate must not be null: getClass throws NullPointerException before any field is set.
     * settings is stored without a check.
     */
    public DelegatingSession(SyncStateHolder delegate, TransferCategory settings) {
        delegate.getClass();
        this.delegate = delegate;
        this.settings = settings;
        // The factory is wrapped in a SuspendBlock and turned into a FlowSource with these
        // options, and only that source's flow is shared. sharedFlow is therefore assigned last,
        // after delegate and settings are in place.
        SharingOptions options = new SharingOptions(15, true);
        DispatchingFunction0 factory = new DispatchingFunction0(this, (byte)13);
        this.sharedFlow = FlowUtils.share(new FlowSource(new SuspendBlock(factory, null, (byte)1), options).flow, delegate);
    }

    @Override
    public final Engine getEngine() {
        return this.delegate.getEngine();
    }

    @Override
    public final IntValueHolder getPrimaryFlow() {
        return this.delegate.getPrimaryFlow();
    }

    @Override
    public final ControllerHandle getController() {
        return this.delegate.getController();
    }

    @Override
    public final void setHandler(Function2 handler) {
        // handler is checked first, so a null never reaches the delegate.
        handler.getClass();
        this.delegate.setHandler(handler);
    }

    @Override
    public final LocaleManager getLocaleManager() {
        return this.delegate.getLocaleManager();
    }

    @Override
    public final HttpClient getHttpClient() {
        return this.delegate.getHttpClient();
    }

    @Override
    public final SubscriptionManager getSubscriptionManager() {
        return this.delegate.getSubscriptionManager();
    }

    @Override
    public final ScreenComponents getScreenComponents() {
        return this.delegate.getScreenComponents();
    }

    @Override
    public final TaggedHolder2 getTaggedHolder() {
        return this.delegate.getTaggedHolder();
    }

    @Override
    public final MapHolderLike getOrCreateHolder(Object key, Function0 create) {
        // Both key and create are checked; create is handed on and is not called here.
        key.getClass();
        create.getClass();
        return this.delegate.getOrCreateHolder(key, create);
    }

    @Override
    public final IntValueHolder getSecondaryFlow() {
        return this.delegate.getSecondaryFlow();
    }

    @Override
    public final IntValueHolder getTertiaryFlow() {
        return this.delegate.getTertiaryFlow();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    public final BucketingApiClient getBucketingClient() {
        return this.delegate.getBucketingClient();
    }

    @Override
    public final IntValueHolder getQuaternaryFlow() {
        return this.delegate.getQuaternaryFlow();
    }

    @Override
    public final AnalyticsTracker getAnalyticsTracker() {
        return this.delegate.getAnalyticsTracker();
    }

    @Override
    public final Map getProperties() {
        return this.delegate.getProperties();
    }

    @Override
    public final ThemeSettingsModel getThemeSettings() {
        return this.delegate.getThemeSettings();
    }

    @Override
    public final IntValueHolder getQuinaryFlow() {
        return this.delegate.getQuinaryFlow();
    }

    @Override
    public final SdkConfig getSdkConfig() {
        return this.delegate.getSdkConfig();
    }

    @Override
    public final IntValueHolder getSenaryFlow() {
        return this.delegate.getSenaryFlow();
    }

    @Override
    public final MutableStateHolder getStateFlow() {
        return this.delegate.getStateFlow();
    }

    @Override
    public final IntValueHolder getSeptenaryFlow() {
        return this.delegate.getSeptenaryFlow();
    }

    @Override
    public final MapHolderLike getHolder(Object key) {
        // Uses the same key check as getOrCreateHolder, but no factory is passed on.
        key.getClass();
        return this.delegate.getHolder(key);
    }

    @Override
    public final IntValueHolder getOctonaryFlow() {
        return this.delegate.getOctonaryFlow();
    }

    @Override
    public final EventSource getEventSource() {
        return this.delegate.getEventSource();
    }

    @Override
    public final UserDataStore getUserDataStore() {
        return this.delegate.getUserDataStore();
    }

    @Override
    public final RepositoryProvider getRepository() {
        return this.delegate.getRepository();
    }
}
