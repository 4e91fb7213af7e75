/*
 * Builds a chain of flows from a single trigger and serves as a SyncStateHolder by delegation. The
 * constructor transforms trigger into a shared state flow that starts as EmptyState. It then
 * transforms that state into items, collected in this object's own scope. observeItems builds a
 * paging flow for a given list. Every override except getOrCreate forwards to
 * handlers.dependencies, while getOrCreate goes to handlers itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import com.zenromex.user.SubscriptionManager;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReactiveStateHolder implements SyncStateHolder {
    public final ChangeHandlers handlers;
    public final ItemQuery query;
    public final MutableValueFlow trigger;
    public final DataStateFlow state;
    public final ForwardingFlow items;

    public ReactiveStateHolder(ChangeHandlers changeHandlers, ItemQuery itemQuery) {
        // handlers must be set first: the constructor passes this as the scope to share and
        // collectIn, and getCoroutineContext reads handlers.dependencies.
        this.handlers = changeHandlers;
        this.query = itemQuery;
        // trigger starts as null. state is derived from it through a kind 0 StateTransform, so
        // state can be built only after trigger is assigned.
        this.trigger = ClaimedState.create(null);
        TransformedFlow triggered = FlowOperators.transform(this.trigger, new StateTransform(null, this, (byte) 0));
        InitialState initialState = new InitialState(EmptyState.INSTANCE);
        this.state = ClientUtils.share(triggered, this, new SharingPolicy(5000L, Long.MAX_VALUE), initialState);
        // items is derived from state through a kind 1 StateTransform. This step must follow the
        // state assignment, or the transform would receive a null field.
        TransformedFlow transformed = FlowOperators.transform(this.state, new StateTransform(null, this, (byte) 1));
        this.items = ScopeUtils.collectIn(new SwitchedFlow(transformed, (byte) 0), this);
    }

    public final DataStream observeItems(List list) {
        // Each call builds a new PageLoader around a task that captures this holder and list, so
        // loaders are not shared between calls.
        OptionalHolder config = new OptionalHolder(15, true);
        TaskRunnable2 task = new TaskRunnable2(this, list, (byte) 18);
        // Only the loader's flow is returned, and the PageLoader itself is not kept by this
        // holder.
        return new PageLoader(new ForwardingKeyedAdapter(task, null, (byte) 1), config).flow;
    }

    /**
     * These getters add no caching, and each call asks dependencies again.
     */
    @Override
    public final ThemeSettingsModel themeSettings() {
        return this.handlers.dependencies.themeSettings();
    }

    @Override
    public final SdkConfig sdkConfig() {
        return this.handlers.dependencies.sdkConfig();
    }

    @Override
    public final NetworkClient networkClient() {
        return this.handlers.dependencies.networkClient();
    }

    @Override
    public final Map properties() {
        return this.handlers.dependencies.properties();
    }

    @Override
    public final UserDataStore userDataStore() {
        return this.handlers.dependencies.userDataStore();
    }

    @Override
    public final ScreenComponents screenComponents() {
        return this.handlers.dependencies.screenComponents();
    }

    @Override
    public final EventSource eventSource() {
        return this.handlers.dependencies.eventSource();
    }

    @Override
    public final Engine engine() {
        return this.handlers.dependencies.engine();
    }

    @Override
    public final TaggedHolder2 taggedHolder() {
        return this.handlers.dependencies.taggedHolder();
    }

    @Override
    public final LocaleManager localeManager() {
        return this.handlers.dependencies.localeManager();
    }

    @Override
    public final BucketingApiClient bucketingApiClient() {
        return this.handlers.dependencies.bucketingApiClient();
    }

    @Override
    public final SubscriptionManager subscriptionManager() {
        return this.handlers.dependencies.subscriptionManager();
    }

    @Override
    public final RepositoryProvider repositoryProvider() {
        return this.handlers.dependencies.repositoryProvider();
    }

    @Override
    public final MutableValueFlow mutableValue() {
        return this.handlers.dependencies.mutableValue();
    }

    /**
     * The function is passed on unchanged, and dependencies decides when and where it runs.
     */
    @Override
    public final void enqueue(Function2 function2) {
        this.handlers.dependencies.enqueue(function2);
    }

    @Override
    public final ControllerHandle controllerHandle() {
        return this.handlers.dependencies.controllerHandle();
    }

    @Override
    public final MapHolderLike lookup(Object obj) {
        return this.handlers.dependencies.lookup(obj);
    }

    @Override
    public final MapHolderLike getOrCreate(Object obj, Function0 function0) {
        return this.handlers.getOrCreate(obj, function0);
    }

    @Override
    public final IntValueHolder counterState() {
        return this.handlers.dependencies.counterState();
    }

    @Override
    public final IntValueHolder indexState() {
        return this.handlers.dependencies.indexState();
    }

    @Override
    public final IntValueHolder levelState() {
        return this.handlers.dependencies.levelState();
    }

    @Override
    public final IntValueHolder modeState() {
        return this.handlers.dependencies.modeState();
    }

    @Override
    public final IntValueHolder sizeState() {
        return this.handlers.dependencies.sizeState();
    }

    @Override
    public final IntValueHolder stepState() {
        return this.handlers.dependencies.stepState();
    }

    @Override
    public final IntValueHolder rankState() {
        return this.handlers.dependencies.rankState();
    }

    @Override
    public final IntValueHolder flagState() {
        return this.handlers.dependencies.flagState();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.handlers.dependencies.getCoroutineContext();
    }

    @Override
    public final AnalyticsTracker analyticsTracker() {
        return this.handlers.dependencies.analyticsTracker();
    }
}
