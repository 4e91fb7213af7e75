/*
 * Wraps another SyncStateHolder, and each overridden SyncStateHolder method forwards to it
 * unchanged, while the constructor builds two DataStateFlows of its own from a supplied data
 * stream. Both flows run the stream through AppUtils6.flowOnContext on the default dispatcher,
 * then go through ClientUtils.toDataStateFlow with this object and a WhileActivePolicy of (5000,
 * Long.MAX_VALUE). The first starts from null; the second transforms the stream first and starts
 * from DefaultValues.INSTANCE. Subclasses supply createFlow.
 */
package unnamed;

import com.zenromex.user.UserSubscriptionManager;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class BaseForwardingScope implements SyncStateHolder {
    public final SyncStateHolder delegate;
    public final DataStateFlow primaryFlow;
    public final DataStateFlow secondaryFlow;

    public BaseForwardingScope(SyncStateHolder syncStateHolder, DataStream flow) {
        // Assigned first because this object is handed to the flow conversions below, and every
        // forwarding method, getCoroutineContext included, reads delegate.
        this.delegate = syncStateHolder;
        DefaultDispatcher dispatcher = Defaults2.DEFAULT_VALUE;
        // Starts from a null initial value and takes the stream untransformed.
        this.primaryFlow = ClientUtils.toDataStateFlow(AppUtils6.flowOnContext(flow, dispatcher), this, new WhileActivePolicy(5000L, Long.MAX_VALUE), null);
        // The stream is wrapped in a FlowWrapper, transformed by a DispatchingSuspendLambda bound
        // to this object, and wrapped in a DataFlow before the same dispatcher and policy apply.
        this.secondaryFlow = ClientUtils.toDataStateFlow(AppUtils6.flowOnContext(new DataFlow(FlowOperators.withTransform(new FlowWrapper(flow, (byte) 15), new DispatchingSuspendLambda(null, this, (byte) 5)), (byte) 7), dispatcher), this, new WhileActivePolicy(5000L, Long.MAX_VALUE), DefaultValues.INSTANCE);
    }

    @Override // unnamed.SyncStateHolder
    public ControllerHandle getController() {
        return this.delegate.getController();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getSecondaryFlow() {
        return this.delegate.getSecondaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public void setHandler(Function2 function2) {
        // Throws NullPointerException on a null handler before anything reaches the delegate.
        function2.getClass();
        this.delegate.setHandler(function2);
    }

    @Override // unnamed.SyncStateHolder
    public Engine getEngine() {
        return this.delegate.getEngine();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getTertiaryFlow() {
        return this.delegate.getTertiaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public AppLocaleManager getLocaleManager() {
        return this.delegate.getLocaleManager();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getQuaternaryFlow() {
        return this.delegate.getQuaternaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public AppHttpClient getHttpClient() {
        return this.delegate.getHttpClient();
    }

    @Override // unnamed.SyncStateHolder
    public UserSubscriptionManager getSubscriptionManager() {
        return this.delegate.getSubscriptionManager();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getQuinaryFlow() {
        return this.delegate.getQuinaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public ScreenComponents getScreenComponents() {
        return this.delegate.getScreenComponents();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getSenaryFlow() {
        return this.delegate.getSenaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public TaggedHolder2 getTaggedHolder() {
        return this.delegate.getTaggedHolder();
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getSeptenaryFlow() {
        return this.delegate.getSeptenaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public MapHolderLike holderOrElse(Object serviceType, Function0 errorMessage) {
        // Both arguments are null-checked in order, so a null serviceType fails before
        // errorMessage is checked.
        serviceType.getClass();
        errorMessage.getClass();
        return this.delegate.holderOrElse(serviceType, errorMessage);
    }

    @Override // unnamed.SyncStateHolder
    public IntValueHolder getOctonaryFlow() {
        return this.delegate.getOctonaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public BucketingApiClient getBucketingClient() {
        return this.delegate.getBucketingClient();
    }

    @Override // unnamed.SyncStateHolder
    public Map getMap() {
        return this.delegate.getMap();
    }

    @Override // unnamed.SyncStateHolder
    public AnalyticsTracker getAnalyticsTracker() {
        return this.delegate.getAnalyticsTracker();
    }

    @Override // unnamed.SyncStateHolder
    public ThemeSettingsModel getThemeSettings() {
        return this.delegate.getThemeSettings();
    }

    @Override // unnamed.SyncStateHolder
    public SdkConfig getSdkConfig() {
        return this.delegate.getSdkConfig();
    }

    @Override // unnamed.SyncStateHolder
    public MutableValueHolder getMutableState() {
        return this.delegate.getMutableState();
    }

    @Override // unnamed.SyncStateHolder
    public MapHolderLike holderFor(Object data) {
        // A null data argument throws here instead of reaching the delegate.
        data.getClass();
        return this.delegate.holderFor(data);
    }

    @Override // unnamed.SyncStateHolder
    public UserDataStore getUserDataStore() {
        return this.delegate.getUserDataStore();
    }

    @Override // unnamed.SyncStateHolder
    public RepositoryProvider getRepository() {
        return this.delegate.getRepository();
    }

    @Override // unnamed.SyncStateHolder
    public EventSource getEventSource() {
        return this.delegate.getEventSource();
    }

    /**
     * Returns the delegate's holder, not the primaryFlow field built in the constructor.
     */
    @Override // unnamed.SyncStateHolder
    public IntValueHolder getPrimaryFlow() {
        return this.delegate.getPrimaryFlow();
    }

    @Override // unnamed.SyncStateHolder
    public CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    /**
     * Implemented by each concrete subclass to supply its own DataStateFlow.
     */
    public abstract DataStateFlow createFlow();
}
