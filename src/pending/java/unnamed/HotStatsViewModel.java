/*
 * View model that builds the state flows of a hot-stats screen and forwards nearly every
 * SyncStateHolder accessor to the handlers of its owner. pages is derived from a refresh signal
 * through a fetch function. Four category flows (hot confirmed, hot rumors, highest fee, longest
 * contract) are each created on the remote-config dispatcher, wrapped in SampledFlowCollect and
 * turned into state. tabState combines pages with the owner's primary flow. All flows are wired in
 * the constructor, which reads owner.handlers, so that field must already be set when the view
 * model is built.
 */
package unnamed;

import java.util.Map;

import com.zenromex.user.SubscriptionManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotStatsViewModel implements SyncStateHolder {
   public final ChangeHandlers owner;
   public final Repository repository;
   /**
    * Signal that starts as null and feeds the pages flow.
    */
   public final MutableStateFlow refreshSignal;
   public final MutableFlow pages;
   public final MutableFlow hotConfirmed;
   public final MutableFlow hotRumors;
   public final MutableFlow highestFee;
   public final MutableFlow longestContract;
   /**
    * State derived from pages and the owner's primary flow.
    */
   public final ForwardingFlow tabState;

   public HotStatsViewModel(ChangeHandlers owner, Repository repository) {
      this.owner = owner;
      this.repository = repository;
      this.refreshSignal = ClaimedState.create(null);
      // FetchFunction of kind 1 receives this view model and turns each refresh signal value into
      // the pages flow.
      ChannelFlowBridge pagesFlow = FlowOperators.combine(this.refreshSignal, new FetchFunction((byte)1, null, this));
      EventWrapper pagesInitial = new EventWrapper(EventDefaults.INSTANCE);
      // stateIn gets this as its scope argument, the default timeout config and an EventWrapper of
      // EventDefaults as the initial value.
      this.pages = ClientUtils.stateIn(pagesFlow, this, DefaultTimeouts.defaultConfig(), pagesInitial);
      // The handlers are read once here and reused for all four category flows.
      SyncStateHolder handlers = owner.handlers;
      // Each category flow follows the same recipe: createFlow with this, the remote-config
      // dispatcher, a single category, two null arguments, a SwitchFunction and the constant 28.
      // The four flows differ only in category, SwitchFunction kind (22 to 25) and
      // SampledFlowCollect kind (6 to 9). Changing one without the others breaks that pairing.
      MutableFlow hotConfirmedSource = ChangedFlagsUtil.createFlow(this, handlers.getRemoteConfig().getDispatcher(), Categories.of(TransferCategory.HotConfirmed), null, null, new SwitchFunction((byte)22), 28);
      SampledFlowCollect hotConfirmedFlow = new SampledFlowCollect(hotConfirmedSource, (byte)6);
      // Each category state is given Empty(null) as its initial value.
      Empty hotConfirmedInitial = new Empty(null);
      this.hotConfirmed = ClientUtils.stateIn(hotConfirmedFlow, this, DefaultTimeouts.defaultConfig(), hotConfirmedInitial);
      MutableFlow hotRumorsSource = ChangedFlagsUtil.createFlow(this, handlers.getRemoteConfig().getDispatcher(), Categories.of(TransferCategory.HotRumors), null, null, new SwitchFunction((byte)23), 28);
      SampledFlowCollect hotRumorsFlow = new SampledFlowCollect(hotRumorsSource, (byte)7);
      Empty hotRumorsInitial = new Empty(null);
      this.hotRumors = ClientUtils.stateIn(hotRumorsFlow, this, DefaultTimeouts.defaultConfig(), hotRumorsInitial);
      MutableFlow highestFeeSource = ChangedFlagsUtil.createFlow(this, handlers.getRemoteConfig().getDispatcher(), Categories.of(TransferCategory.ConfirmedHighestFee), null, null, new SwitchFunction((byte)24), 28);
      SampledFlowCollect highestFeeFlow = new SampledFlowCollect(highestFeeSource, (byte)8);
      Empty highestFeeInitial = new Empty(null);
      this.highestFee = ClientUtils.stateIn(highestFeeFlow, this, DefaultTimeouts.defaultConfig(), highestFeeInitial);
      MutableFlow longestContractSource = ChangedFlagsUtil.createFlow(this, handlers.getRemoteConfig().getDispatcher(), Categories.of(TransferCategory.ConfirmedLongestContract), null, null, new SwitchFunction((byte)25), 28);
      SampledFlowCollect longestContractFlow = new SampledFlowCollect(longestContractSource, (byte)9);
      Empty longestContractInitial = new Empty(null);
      this.longestContract = ClientUtils.stateIn(longestContractFlow, this, DefaultTimeouts.defaultConfig(), longestContractInitial);
      // The primary flow object is fetched once here and captured in the combined tab flow.
      IntValueHolder primaryFlow = handlers.getPrimaryFlow();
      ResolveSuspendLambda resolveLambda = new ResolveSuspendLambda(this, null, (byte)0);
      // CombinedFlow joins pages and the primary flow through a ResolveSuspendLambda that receives
      // this. The result is then combined with a SuspendTransformLambda of kind 4.
      ChannelFlowBridge tabFlow = FlowOperators.combine(new CombinedFlow(this.pages, primaryFlow, resolveLambda, (byte)0), new SuspendTransformLambda(3, null, (byte)4));
      // A SwitchedFlow of kind 1 wraps the combined flow before collectOnDispatcher binds it to
      // this view model.
      this.tabState = FlowStateUtils.collectOnDispatcher(new SwitchedFlow(tabFlow, (byte)1), this);
   }

   /**
    * Each accessor below forwards to owner.handlers, except executeGuarded, which calls the owner
    * directly.
    */
   @Override
   public final Engine getAuthState() {
      return this.owner.handlers.getAuthState();
   }

   @Override
   public final IntValueHolder getPrimaryFlow() {
      return this.owner.handlers.getPrimaryFlow();
   }

   @Override
   public final ControllerHandle getController() {
      return this.owner.handlers.getController();
   }

   @Override
   public final void setHandler(Function2 handler) {
      // A null handler throws NullPointerException here, before anything is forwarded.
      handler.getClass();
      this.owner.handlers.setHandler(handler);
   }

   @Override
   public final LocaleManager getNetworkClient() {
      return this.owner.handlers.getNetworkClient();
   }

   @Override
   public final HttpClient getAnalytics() {
      return this.owner.handlers.getAnalytics();
   }

   @Override
   public final SubscriptionManager getUserProfile() {
      return this.owner.handlers.getUserProfile();
   }

   @Override
   public final ScreenComponents getRemoteConfig() {
      return this.owner.handlers.getRemoteConfig();
   }

   @Override
   public final PreferencesStore getPreferences() {
      return this.owner.handlers.getPreferences();
   }

   @Override
   public final MapHolderLike executeGuarded(Object key, Function0 block) {
      // Both key and block are null-checked before the owner is called.
      key.getClass();
      block.getClass();
      return this.owner.executeGuarded(key, block);
   }

   @Override
   public final IntValueHolder getSecondaryFlow() {
      return this.owner.handlers.getSecondaryFlow();
   }

   @Override
   public final IntValueHolder getTertiaryFlow() {
      return this.owner.handlers.getTertiaryFlow();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.owner.handlers.getCoroutineContext();
   }

   @Override
   public final BucketingApiClient getBucketingApiClient() {
      return this.owner.handlers.getBucketingApiClient();
   }

   @Override
   public final IntValueHolder getQuaternaryFlow() {
      return this.owner.handlers.getQuaternaryFlow();
   }

   @Override
   public final AnalyticsTracker getHttpClient() {
      return this.owner.handlers.getHttpClient();
   }

   @Override
   public final Map getHeaders() {
      return this.owner.handlers.getHeaders();
   }

   @Override
   public final ThemeSettingsModel getLogger() {
      return this.owner.handlers.getLogger();
   }

   @Override
   public final IntValueHolder getQuinaryFlow() {
      return this.owner.handlers.getQuinaryFlow();
   }

   @Override
   public final Controller getDatabase() {
      return this.owner.handlers.getDatabase();
   }

   @Override
   public final IntValueHolder getSenaryFlow() {
      return this.owner.handlers.getSenaryFlow();
   }

   @Override
   public final MutableStateFlow getRequestFlow() {
      return this.owner.handlers.getRequestFlow();
   }

   @Override
   public final IntValueHolder getSeptenaryFlow() {
      return this.owner.handlers.getSeptenaryFlow();
   }

   @Override
   public final MapHolderLike executeRequest(Object key) {
      // A null key throws NullPointerException before the request is forwarded.
      key.getClass();
      return this.owner.handlers.executeRequest(key);
   }

   @Override
   public final IntValueHolder getOctonaryFlow() {
      return this.owner.handlers.getOctonaryFlow();
   }

   @Override
   public final EventSource getEventSource() {
      return this.owner.handlers.getEventSource();
   }

   @Override
   public final UserDataStore getBackgroundState() {
      return this.owner.handlers.getBackgroundState();
   }

   @Override
   public final RepositoryProvider getRepository() {
      return this.owner.handlers.getRepository();
   }
}
