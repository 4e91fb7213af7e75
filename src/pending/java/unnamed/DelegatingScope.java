/*
 * Implements SyncStateHolder by handing every call to a wrapped holder, adding only a duration and
 * a state flow built once at construction. Each getter, each lookup and the handler setter
 * forwards to the delegate, so the services, flows, coroutine context and scoped holders seen
 * through this object are whatever the delegate returns. The only extra state is stateFlow, seeded
 * from the delegate's screen state as it stands when the constructor runs. A later change to that
 * screen state does not rebuild stateFlow.
 */
package unnamed;

import java.util.Map;

import com.zenromex.user.SubscriptionManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingScope implements SyncStateHolder {
    /**
     * Receives every forwarded call; being final, it cannot be swapped after construction.
     */
    public final SyncStateHolder delegate;
    /**
     * Among the shown methods it is read only when building the PlayerRoute passed to the flow
     * factory.
     */
    public final long duration;
    public final DataStateFlow stateFlow;

    public DelegatingScope(SyncStateHolder syncStateHolder, long duration) {
        this.delegate = syncStateHolder;
        this.duration = duration;
        // Reads the delegate's screen component state once and passes its current() value, a
        // PlayerRoute wrapping duration, and a kind-9 MappingLambda to the factory, with this
        // wrapper as owner. The state value must be a ScreenState or the cast fails here, so the
        // delegate's screen components have to be ready before construction.
        this.stateFlow = ChangedFlagsUtil.create(this, ((ScreenState) syncStateHolder.getScreenComponents().state.getValue()).current(), new PlayerRoute(duration), null, null, new MappingLambda((byte) 9), 28);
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
    public final TaggedHolder getTaggedHolder() {
        return this.delegate.getTaggedHolder();
    }

    @Override
    public final MapHolderLike getOrCreate(Object scope, Function0 producer) {
        return this.delegate.getOrCreate(scope, producer);
    }

    @Override
    public final BucketingApiClient getBucketingApiClient() {
        return this.delegate.getBucketingApiClient();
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
    public final Controller getMainController() {
        return this.delegate.getMainController();
    }

    @Override
    public final nwa getMutableFlow() {
        return this.delegate.getMutableFlow();
    }

    @Override
    public final MapHolderLike find(Object scope) {
        return this.delegate.find(scope);
    }

    @Override
    public final UserDataStore getUserDataStore() {
        return this.delegate.getUserDataStore();
    }

    @Override
    public final Engine getSpanProvider() {
        return this.delegate.getSpanProvider();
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
    public final void setHandler(Function2 function2) {
        this.delegate.setHandler(function2);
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
        // Work launched with this context runs under the delegate's context, so its job and
        // dispatcher are the delegate's, not separate ones.
        return this.delegate.getCoroutineContext();
    }

    @Override
    public final IntValueHolder getQuaternaryFlow() {
        return this.delegate.getQuaternaryFlow();
    }

    @Override
    public final IntValueHolder getQuinaryFlow() {
        return this.delegate.getQuinaryFlow();
    }

    @Override
    public final IntValueHolder getSenaryFlow() {
        return this.delegate.getSenaryFlow();
    }

    @Override
    public final IntValueHolder getSeptenaryFlow() {
        return this.delegate.getSeptenaryFlow();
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
    public final RepositoryProvider getRepository() {
        return this.delegate.getRepository();
    }
}
