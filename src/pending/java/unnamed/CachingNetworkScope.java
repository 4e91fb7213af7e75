/*
 * Decorates a SyncStateHolder: almost every interface method forwards to the wrapped delegate,
 * while the constructor builds derived state flows scoped to this object and getScopeFor builds
 * one more per PlayerStatType on demand. Connected and validated source flows come from scope
 * caches on the delegate's screen components, keyed by the timeout, and the other flows are
 * wrapped, mapped and shared from them. The constructor hands this to each flow builder before
 * every field is set, and scopeCache is assigned last.
 */
package unnamed;

import com.zenromex.user.SubscriptionManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CachingNetworkScope implements SyncStateHolder {
   public final SyncStateHolder delegate;
   public final CollectedState combinedState;
   public final DataStateFlow connectedState;
   public final FlowViewModel flowViewModel;
   public final TypedHolder typedHolder;
   public final DataStateFlow meteredState;
   public final long timeoutMillis;
   public final DataStateFlow validatedState;
   public final DataStateFlow sessionFlagState;

   public CachingNetworkScope(SyncStateHolder delegate, long timeoutMillis) {
      // Throws on a null delegate before anything is stored.
      delegate.getClass();
      this.delegate = delegate;
      this.timeoutMillis = timeoutMillis;
      ScreenComponents screenComponents = delegate.getScreenComponents();
      // Shares the connected-scope cache from the delegate's observer in this scope, keyed by the
      // timeout; connectedState feeds validatedState, flowViewModel and every getScopeFor flow, so
      // it must be built first.
      DataStateFlow connectedFlow = ChangedFlagsUtil.stateIn(this, (MemoizingCache)((ScopeHolder)screenComponents.observerLazy.getValue()).connectedScopes.getValue(), new LongId(timeoutMillis), null, null, new CacheKeyMapper((byte)11), 28);
      this.connectedState = connectedFlow;
      FlowWrapper flowWrapper = new FlowWrapper(connectedFlow, (byte)15);
      // validatedState starts as false until the wrapped connected flow emits.
      DataStateFlow stateFlowOuter = ClientUtils.toStateFlow(flowWrapper, this, SharingDefaults.standard(), false);
      this.validatedState = stateFlowOuter;
      this.typedHolder = new TypedHolder(this, timeoutMillis);
      // This validated-scope flow only feeds meteredState and is not kept in a field.
      DataStateFlow validatedScopeFlow = ChangedFlagsUtil.stateIn(this, (MemoizingCache)((ScopeHolder)delegate.getScreenComponents().observerLazy.getValue()).validatedScopes.getValue(), new LongId(timeoutMillis), null, null, new CacheKeyMapper((byte)12), 28);
      FlowWrapper flowWrapper2 = new FlowWrapper(validatedScopeFlow, (byte)16);
      // meteredState starts at DefaultValues.EMPTY rather than a boolean.
      DataStateFlow stateFlowMetered = ClientUtils.toStateFlow(flowWrapper2, this, SharingDefaults.standard(), DefaultValues.EMPTY);
      this.meteredState = stateFlowMetered;
      // Reads the field assigned above, so this step must stay after connectedState is set.
      FlowWrapper flowWrapper3 = new FlowWrapper(this.connectedState, (byte)17);
      FlowForwarder forwarder = new FlowForwarder(flowWrapper3, (byte)8);
      this.flowViewModel = new FlowViewModel(this, forwarder);
      BufferConfig bufferStrategy = new BufferConfig(15, true);
      // combinedState collects state from this object, passes it through a buffer configured with
      // 15 and true, moves it onto the default context and collects it in this scope.
      StateCollector scopedFlow = new StateCollector(this, (byte)5);
      CollectorFlow collectorFlow = new CollectorFlow(scopedFlow, null, (byte)1);
      BufferedFlow bufferedFlow = new BufferedFlow(collectorFlow, bufferStrategy);
      this.combinedState = ScopeFlowUtils.collectOnDispatcher(FlowContextUtils.flowOnContext(bufferedFlow.flow, ContextDefaults.DEFAULT_VALUE), this);
      // The session flow is cast to DataStateFlow, so a session state of any other type throws
      // ClassCastException here.
      DataStateFlow sessionState = (DataStateFlow)delegate.getSdkConfig().sessionState.stateFlow;
      SessionStateMapper sessionMapper = new SessionStateMapper(sessionState, this, (byte)9);
      // sessionFlagState starts as false until the mapped session flow emits.
      this.sessionFlagState = ClientUtils.toStateFlow(sessionMapper, this, SharingDefaults.standard(), false);
      // Until this line runs scopeCache is null, so none of the builders above may reach
      // getScopeFor during construction.
      this.scopeCache = new LinkedHashMap();
   }

   /**
    * This and the other overrides, apart from getScopeFor, pass straight to delegate, so they
    * return the delegate's flows and services, not the derived flows built here.
    */
   @Override
   public Engine getEngine() {
      return this.delegate.getEngine();
   }

   @Override
   public IntValueHolder getPrimaryFlow() {
      return this.delegate.getPrimaryFlow();
   }

   @Override
   public ControllerHandle getController() {
      return this.delegate.getController();
   }

   @Override
   public void setHandler(Function2 handler) {
      // Throws on a null handler before it reaches the delegate.
      handler.getClass();
      this.delegate.setHandler(handler);
   }

   @Override
   public LocaleManager getLocaleManager() {
      return this.delegate.getLocaleManager();
   }

   @Override
   public NetworkClient getHttpClient() {
      return this.delegate.getHttpClient();
   }

   @Override
   public SubscriptionManager getSubscriptionManager() {
      return this.delegate.getSubscriptionManager();
   }

   @Override
   public ScreenComponents getScreenComponents() {
      return this.delegate.getScreenComponents();
   }

   @Override
   public TaggedHolder getTaggedHolder() {
      return this.delegate.getTaggedHolder();
   }

   @Override
   public MapHolderLike mapHolderOrCreate(Object key, Function0 factory) {
      // Key and factory are null-checked here so a null throws before the delegate is called.
      key.getClass();
      factory.getClass();
      return this.delegate.mapHolderOrCreate(key, factory);
   }

   /**
    * Maps each PlayerStatType to its shared flow; only getScopeFor writes it and nothing removes
    * entries, so each type's flow lives as long as this object.
    */
   public final LinkedHashMap scopeCache;

   // Lazily creates and caches one state flow per stat type.
   public final IntValueHolder getScopeFor(PlayerStatType statType) {
      // A missing entry builds the flow; later calls for the same type return the same cached
      // instance.
      Object cached = this.scopeCache.get(statType);
      if (cached == null) {
         // Pipeline: connectedState is mapped, derived, transformed with statType, then passed
         // through transformLatest, so each new upstream value cancels the inner work started for
         // the previous one.
         MappedFlow mappedFlow = new MappedFlow(this.connectedState, (byte)14);
         DerivedFlow derivedFlow = new DerivedFlow(mappedFlow, (byte)15);
         StatTransform transformed = new StatTransform(null, this, statType, (byte)1);
         ScopedSuspendLambda latestMapper = new ScopedSuspendLambda(statType, null, (byte)5);
         ChannelFlowBridge transformed2 = FlowOperators.transformLatest(FlowOperators.mapFlow(derivedFlow, transformed), latestMapper);
         InProgressState initialValue = new InProgressState(null);
         // The shared flow starts in an in-progress state until the pipeline first emits.
         Object stateFlow = ClientUtils.toStateFlow(transformed2, this, new SharingPolicy(5000L, Long.MAX_VALUE), initialValue);
         this.scopeCache.put(statType, stateFlow);
         cached = stateFlow;
      }
      // Cast to IntValueHolder, so a shared flow of another type would throw ClassCastException
      // here.
      return (IntValueHolder)cached;
   }

   @Override
   public IntValueHolder getSecondaryFlow() {
      return this.delegate.getSecondaryFlow();
   }

   @Override
   public IntValueHolder getTertiaryFlow() {
      return this.delegate.getTertiaryFlow();
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.delegate.getCoroutineContext();
   }

   @Override
   public BucketingApiClient getBucketingApiClient() {
      return this.delegate.getBucketingApiClient();
   }

   @Override
   public IntValueHolder getQuaternaryFlow() {
      return this.delegate.getQuaternaryFlow();
   }

   @Override
   public AnalyticsTracker getAnalyticsTracker() {
      return this.delegate.getAnalyticsTracker();
   }

   @Override
   public Map getProperties() {
      return this.delegate.getProperties();
   }

   @Override
   public ThemeSettingsModel getThemeSettingsModel() {
      return this.delegate.getThemeSettingsModel();
   }

   @Override
   public IntValueHolder getQuinaryFlow() {
      return this.delegate.getQuinaryFlow();
   }

   @Override
   public SdkConfig getSdkConfig() {
      return this.delegate.getSdkConfig();
   }

   @Override
   public IntValueHolder getSenaryFlow() {
      return this.delegate.getSenaryFlow();
   }

   @Override
   public UserStateHolder getUserState() {
      return this.delegate.getUserState();
   }

   @Override
   public IntValueHolder getSeptenaryFlow() {
      return this.delegate.getSeptenaryFlow();
   }

   @Override
   public MapHolderLike mapHolderFor(Object key) {
      // Throws on a null key before the delegate lookup.
      key.getClass();
      return this.delegate.mapHolderFor(key);
   }

   @Override
   public IntValueHolder getOctonaryFlow() {
      return this.delegate.getOctonaryFlow();
   }

   @Override
   public EventSource getEventSource() {
      return this.delegate.getEventSource();
   }

   @Override
   public UserDataStore getUserDataStore() {
      return this.delegate.getUserDataStore();
   }

   @Override
   public RepositoryProvider getRepository() {
      return this.delegate.getRepository();
   }
}
