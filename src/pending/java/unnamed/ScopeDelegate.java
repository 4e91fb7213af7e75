/*
 * Adapts an app-wide component into a scope with its own coroutine context and a set of state
 * flows derived from the user. The constructor turns the user data store's flow into a user state
 * flow. It then maps that flow into settings, notification config, state and four followed-item
 * flows, each seeded with its own starting value. Three further objects come from holders read by
 * their getters, and most remaining accessors forward unchanged to the wrapped component.
 */
package unnamed;

import java.util.Map;

import com.zenromex.user.SubscriptionManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopeDelegate implements SyncStateHolder, AppComponent, CoroutineContextOwner {

    /**
     * Source of the user data store, and the target of every forwarded call.
     */
    public final AppComponent appComponent;
    public final CoroutineContext coroutineContext;
    /**
     * Root flow; each of the seven flows below is mapped from it.
     */
    public final MutableFlow userFlow;
    public final MutableFlow settingsFlow;
    public final MutableFlow notificationsConfigFlow;
    public final MutableFlow stateFlow;
    public final MutableFlow followedTeamsFlow;
    public final MutableFlow followedLeaguesFlow;
    public final MutableFlow followedPlayersFlow;
    public final MutableFlow followedMatchesFlow;
    /**
     * These holders are built in the constructor; their getters cast getValue() to
     * RepositoryProvider, ControllerHandle and SdkConfig.
     */
    public final LazyHelper repositoryProvider;
    public final LazyHelper controller;
    public final LazyHelper sdkConfig;

    public ScopeDelegate(AppComponent appComponent, CoroutineContextHolder contextHolder, User user) {
        this.appComponent = appComponent;
        // Set before any flow is created, so getCoroutineContext already returns it when this is
        // passed to toStateFlow as the owner.
        this.coroutineContext = contextHolder.context;
        MutableFlow mutableFlow = appComponent.getUserDataStore().dataFlow;
        // Wraps the store's raw data flow and turns it into a state flow seeded with the user
        // passed to the constructor.
        this.userFlow = ClientUtils.toStateFlow(new FlowWrapper(mutableFlow, (byte) 15), this, DefaultTimeouts.defaultConfig(), user);
        // Must follow the userFlow assignment, because each derived flow maps this.userFlow, which
        // would still be null before it. The byte argument selects the mapping; settings and
        // notifications start from fresh default objects.
        this.settingsFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 13), this, DefaultTimeouts.defaultConfig(), new Settings());
        this.notificationsConfigFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 14), this, DefaultTimeouts.defaultConfig(), new NotificationsConfig());
        this.stateFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 15), this, DefaultTimeouts.defaultConfig(), DefaultState.INITIAL);
        // The four followed-item flows share DefaultValues.INSTANCE as their starting value.
        this.followedTeamsFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 16), this, DefaultTimeouts.defaultConfig(), DefaultValues.INSTANCE);
        this.followedLeaguesFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 17), this, DefaultTimeouts.defaultConfig(), DefaultValues.INSTANCE);
        this.followedPlayersFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 18), this, DefaultTimeouts.defaultConfig(), DefaultValues.INSTANCE);
        this.followedMatchesFlow = ClientUtils.toStateFlow(new FlowMapper(this.userFlow, (byte) 19), this, DefaultTimeouts.defaultConfig(), DefaultValues.INSTANCE);
        // The three holders differ only in the byte passed to ScopeDelegateInitializer, which also
        // receives this scope.
        this.repositoryProvider = LazyBuilderKt.lazy(new ScopeDelegateInitializer(this, (byte) 0));
        this.controller = LazyBuilderKt.lazy(new ScopeDelegateInitializer(this, (byte) 1));
        this.sdkConfig = LazyBuilderKt.lazy(new ScopeDelegateInitializer(this, (byte) 2));
    }

    @Override
    public final ServiceClient getServiceClient() {
        // Forwarded unchanged, like the other service accessors below.
        return this.appComponent.getServiceClient();
    }

    @Override
    public final IntValueHolder getPrimaryFlow() {
        // The primary flow is the settings flow.
        return this.settingsFlow;
    }

    @Override
    public final ControllerHandle getController() {
        return (ControllerHandle) this.controller.getValue();
    }

    @Override
    public final void setHandler(Function2 function2) {
        // Wraps the handler, together with this scope, in a task that is launched against the
        // wrapped component rather than this object.
        AdSdkSuspendTask adSdkSuspendTask = new AdSdkSuspendTask(this, function2, null, (byte) 7);
        CardHelper.launch(this.appComponent, null, null, adSdkSuspendTask, 3);
    }

    @Override
    public final LocaleManager getLocaleManager() {
        return this.appComponent.getLocaleManager();
    }

    @Override
    public final HttpClient getHttpClient() {
        return this.appComponent.getHttpClient();
    }

    @Override
    public final SubscriptionManager getSubscriptionManager() {
        return this.appComponent.getSubscriptionManager();
    }

    @Override
    public final ScreenComponents getScreenComponents() {
        return this.appComponent.getScreenComponents();
    }

    @Override
    public final ValidationContext getValidationContext() {
        return this.appComponent.getValidationContext();
    }

    @Override
    public final MapHolderLike getOrPut(Object obj, Function0 function0) {
        return this.appComponent.getOrPut(obj, function0);
    }

    @Override
    public final IntValueHolder getFollowedMatchesFlow() {
        return this.followedMatchesFlow;
    }

    @Override
    public final IntValueHolder getFollowedLeaguesFlow() {
        return this.followedLeaguesFlow;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns the context taken from the holder at construction, not the wrapped component's.
        return this.coroutineContext;
    }

    @Override
    public final BucketingApiClient getBucketingApiClient() {
        return this.appComponent.getBucketingApiClient();
    }

    @Override
    public final IntValueHolder getFollowedPlayersFlow() {
        return this.followedPlayersFlow;
    }

    @Override
    public final AnalyticsTracker getAnalyticsTracker() {
        return this.appComponent.getAnalyticsTracker();
    }

    @Override
    public final Map getProperties() {
        return this.appComponent.getProperties();
    }

    @Override
    public final ThemeSettingsModel getThemeSettings() {
        return this.appComponent.getThemeSettings();
    }

    @Override
    public final IntValueHolder getFollowedTeamsFlow() {
        return this.followedTeamsFlow;
    }

    @Override
    public final ServiceRegistry getServiceRegistry() {
        return this.appComponent.getServiceRegistry();
    }

    @Override
    public final IntValueHolder getUserFlow() {
        return this.userFlow;
    }

    @Override
    public final SharedState getSharedState() {
        return this.appComponent.getSharedState();
    }

    @Override
    public final IntValueHolder getNotificationsConfigFlow() {
        return this.notificationsConfigFlow;
    }

    @Override
    public final MapHolderLike getEntry(Object obj) {
        return this.appComponent.getEntry(obj);
    }

    @Override
    public final IntValueHolder getStateFlow() {
        return this.stateFlow;
    }

    @Override
    public final SdkConfig getSdkConfig() {
        // Cast on read; a holder yielding another type throws ClassCastException here.
        return (SdkConfig) this.sdkConfig.getValue();
    }

    @Override
    public final UserDataStore getUserDataStore() {
        return this.appComponent.getUserDataStore();
    }

    @Override
    public final RepositoryProvider getRepositoryProvider() {
        return (RepositoryProvider) this.repositoryProvider.getValue();
    }
}
