/*
 * Implements SyncStateHolder by passing each getter through to the model's delegate and builds two
 * state flows when it is constructed. state merges five flows: the given data flow paired with the
 * quinary flow, the same data flow paired with the tertiary flow, the second given flow, a wrapped
 * primary flow and the model's events. That merge runs on DefaultValues.context and starts from
 * EmptySessionState. active maps the delegate's primary flow and starts as true. Both flows get
 * this object, whose coroutine context is the delegate's, and WhileSubscribedPolicy(5000,
 * Long.MAX_VALUE).
 */
package unnamed;

import com.zenromex.user.SubscriptionManager;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SharedSessionManager implements SyncStateHolder {
    public final ScreenStateModel model;
    public final DataStateFlow state;
    public final DataStateFlow active;

    public SharedSessionManager(ScreenStateModel screenStateModel, DataStateFlow dataStateFlow, DataStateFlow dataStateFlow2) {
        this.model = screenStateModel;
        // Each getter below reads model.delegate on every call, so it returns the delegate's
        // current values, not copies taken here.
        SyncStateHolder syncStateHolder = screenStateModel.delegate;
        IntValueHolder primaryFlow = syncStateHolder.getPrimaryFlow();
        Flow flowWrapIfNeeded2 = FootballUiUtils2.wrapIfNeeded(new FlowWrapper(primaryFlow, (byte) 17));
        // getQuinaryFlow is this object's own getter and reads this.model, so it works only
        // because model is assigned above; calling it before that assignment would throw
        // NullPointerException.
        IntValueHolder quinaryFlow = getQuinaryFlow();
        PairTransform pairTransform = new PairTransform(3, null, (byte) 0);
        // Both combined flows start from dataStateFlow and differ only in the second input and the
        // PairTransform variant byte, 0 or 1.
        Flow combinedFlow = new CombinedFlow(dataStateFlow, quinaryFlow, pairTransform, (byte) 0);
        IntValueHolder tertiaryFlow = getTertiaryFlow();
        PairTransform pairTransform2 = new PairTransform(3, null, (byte) 1);
        Flow combinedFlow2 = new CombinedFlow(dataStateFlow, tertiaryFlow, pairTransform2, (byte) 0);
        SharedEventFlow events = screenStateModel.events;
        DistinctMergeContinuation distinctMergeContinuation = new DistinctMergeContinuation(null);
        Flow[] flowArr = {combinedFlow, combinedFlow2, dataStateFlow2, flowWrapIfNeeded2, events};
        Flow flowFlowOnContext = AppUtils6.flowOnContext(FootballUiUtils2.wrapIfNeeded(new MultiFlowCombiner(flowArr, distinctMergeContinuation, (byte) 7)), DefaultValues.context);
        EmptySessionState initialState = EmptySessionState.INSTANCE;
        // state starts from EmptySessionState.INSTANCE until the merged flow produces values.
        this.state = ClientUtils.toStateFlow(flowFlowOnContext, this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), initialState);
        // active reads the primary flow again from the delegate and maps it with a lambda that is
        // given this object; its starting value is Boolean.TRUE.
        Flow flowWrapIfNeeded3 = FootballUiUtils2.wrapIfNeeded(FlowOperators.mapWith(syncStateHolder.getPrimaryFlow(), new DispatchingSuspendLambda(null, this, (byte) 3)));
        Boolean boolValueOf = Boolean.TRUE;
        this.active = ClientUtils.toStateFlow(flowWrapIfNeeded3, this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), boolValueOf);
    }

    @Override
    public final Engine getEngine() {
        return this.model.delegate.getEngine();
    }

    @Override
    public final IntValueHolder getPrimaryFlow() {
        return this.model.delegate.getPrimaryFlow();
    }

    @Override
    public final ControllerHandle getController() {
        return this.model.delegate.getController();
    }

    @Override
    public final void setHandler(Function2 function2) {
        function2.getClass();
        // A null handler is rejected before it reaches the delegate.
        this.model.delegate.setHandler(function2);
    }

    @Override
    public final LocaleManager getLocaleManager() {
        return this.model.delegate.getLocaleManager();
    }

    @Override
    public final HttpClient getHttpClient() {
        return this.model.delegate.getHttpClient();
    }

    @Override
    public final SubscriptionManager getSubscriptionManager() {
        return this.model.delegate.getSubscriptionManager();
    }

    @Override
    public final ScreenComponents getScreenComponents() {
        return this.model.delegate.getScreenComponents();
    }

    @Override
    public final TaggedHolder2 getTaggedHolder() {
        return this.model.delegate.getTaggedHolder();
    }

    @Override
    public final MapHolderLike getOrCreate(Object obj, Function0 function0) {
        obj.getClass();
        function0.getClass();
        // getOrCreate is the only call routed to the model itself instead of its delegate; both
        // arguments must be non-null.
        return this.model.getOrCreate(obj, function0);
    }

    @Override
    public final IntValueHolder getSecondaryFlow() {
        return this.model.delegate.getSecondaryFlow();
    }

    @Override
    public final IntValueHolder getTertiaryFlow() {
        return this.model.delegate.getTertiaryFlow();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.model.delegate.getCoroutineContext();
    }

    @Override
    public final BucketingApiClient getBucketingApiClient() {
        return this.model.delegate.getBucketingApiClient();
    }

    @Override
    public final IntValueHolder getQuaternaryFlow() {
        return this.model.delegate.getQuaternaryFlow();
    }

    @Override
    public final AnalyticsTracker getAnalyticsTracker() {
        return this.model.delegate.getAnalyticsTracker();
    }

    @Override
    public final Map getProperties() {
        return this.model.delegate.getProperties();
    }

    @Override
    public final ThemeSettingsModel getThemeSettings() {
        return this.model.delegate.getThemeSettings();
    }

    @Override
    public final IntValueHolder getQuinaryFlow() {
        return this.model.delegate.getQuinaryFlow();
    }

    @Override
    public final Controller getMainController() {
        return this.model.delegate.getMainController();
    }

    @Override
    public final IntValueHolder getSenaryFlow() {
        return this.model.delegate.getSenaryFlow();
    }

    @Override
    public final SharedEventFlow getEventFlow() {
        return this.model.delegate.getEventFlow();
    }

    @Override
    public final IntValueHolder getSeptenaryFlow() {
        return this.model.delegate.getSeptenaryFlow();
    }

    @Override
    public final MapHolderLike find(Object obj) {
        obj.getClass();
        // Unlike getOrCreate, find goes to the delegate; obj must be non-null.
        return this.model.delegate.find(obj);
    }

    @Override
    public final IntValueHolder getOctonaryFlow() {
        return this.model.delegate.getOctonaryFlow();
    }

    @Override
    public final EventSource getEventSource() {
        return this.model.delegate.getEventSource();
    }

    @Override
    public final UserDataStore getUserDataStore() {
        return this.model.delegate.getUserDataStore();
    }

    @Override
    public final RepositoryProvider getRepository() {
        return this.model.delegate.getRepository();
    }
}
