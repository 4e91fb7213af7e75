/*
 * Wraps another SyncStateHolder, forwards each interface method to it, and adds screen-level state
 * flows that it builds in the constructor. Each flow follows the same pattern: an upstream from
 * the wrapped model is mapped or combined, moved onto Defaults2.dispatcher with flowOn, and turned
 * into a state flow by ClientUtils.stateIn. That call uses this object as scope, a whileSubscribed
 * policy and an initial value. Because the flows build on one another, the constructor's order
 * matters: primaryFlow comes before tertiaryFlow, and itemsFlow before filteredFlow and
 * summaryFlow, with both before sessionManager. ScreenContent is a composable that launches a
 * remembered collector keyed on a calendar id.
 */
package unnamed;

import com.zenromex.user.SubscriptionManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForzaScreenModel implements SyncStateHolder {

  public static final ChainedComparator FIRST_COMPARATOR = ComparisonUtils.chain(new SortKeyLambda((byte) 27), new SortKeyLambda((byte) 28));
  public static final ChainedComparator SECOND_COMPARATOR = ComparisonUtils.chain(new SortKeyLambda((byte) 29), new LambdaDispatcher2((byte) 0));
  public final SyncStateHolder screenModel;
  public final CalendarId coordinate;
  public final ScreenArgs derived;
  public final MutableFlow primaryFlow;
  public final MutableFlow secondaryFlow;
  public final MutableFlow tertiaryFlow;
  public final Engine registryOne;
  public final Engine registryTwo;
  public final Engine registryThree;
  public final MutableValueFlow toggleState;
  public final ListenerSpec listenerSpec;
  public final MutableFlow itemsFlow;
  public final MutableFlow filteredFlow;
  public final MutableFlow summaryFlow;
  public final SharedSessionManager sessionManager;
  public final ScreenActions observer;
  public final MutableFlow resultFlow;

  public ForzaScreenModel(SyncStateHolder screenModel, CalendarId id, ScreenArgs c) {
    this.screenModel = screenModel;
    this.coordinate = id;
    this.derived = c;

    // The components value is read once here through getValue and passed in alongside the (id, c)
    // pair as its key.
    MutableFlow componentsFlow = ChangedFlagsUtil.createStateFlow(this, (ComponentScope) screenModel.screenComponents().components.getValue(),
            new Pair<>(id, c), new DefaultFlowConfig(), null, new ScreenContentMarker(this, (byte) 12), 24);
    FlowMapper mappedComponents = new FlowMapper(componentsFlow, (byte) 3);

    MutableFlow clubFlow = (MutableFlow) screenModel.sdkConfig().club.flow;
    ClubFlowMapper clubMapper = new ClubFlowMapper(clubFlow, this, (byte) 0);
    DispatcherRef dispatcher = Defaults2.dispatcher;
    // Unlike the other flows, this one gets null as its initial value, so readers of primaryFlow
    // must handle null.
    this.primaryFlow = ClientUtils.stateIn(AppUtils6.flowOn(clubMapper, dispatcher), this, DefaultTimeouts.whileSubscribed(), null);

    MutableFlow clubFlow2 = (MutableFlow) screenModel.sdkConfig().club.flow;
    // Reads the same club flow as primaryFlow but uses mapper variant 1, with ClubSelection.NONE
    // as the starting value.
    DataFlow selectionFlow = AppUtils6.flowOn(new ClubFlowMapper(clubFlow2, this, (byte) 1), dispatcher);
    ClubSelection none = ClubSelection.NONE;
    this.secondaryFlow = ClientUtils.stateIn(selectionFlow, this, DefaultTimeouts.whileSubscribed(), none);

    // Transforms primaryFlow, so primaryFlow must already be assigned when this line runs.
    DataFlow transformed = AppUtils6.flowOn(FlowOperators.transform(this.primaryFlow, new SuspendFunctionB((byte) 2, this, null)), dispatcher);
    InitialState initialState = InitialState.DEFAULT;
    this.tertiaryFlow = ClientUtils.stateIn(transformed, this, DefaultTimeouts.whileSubscribed(), initialState);

    // The three engines are created with sizes 6, 7 and 7. Nothing else in this file reads them.
    this.registryOne = new Engine(6);
    this.registryTwo = new Engine(7);
    this.registryThree = new Engine(7);
    Boolean falseValue = Boolean.FALSE;
    this.toggleState = ClaimedState.create(falseValue);
    this.listenerSpec = new ListenerSpec(this);

    FlowSource firstSource = androidx.datastore.preferences.protobuf.n.t(new ScreenFlowFactory(this, (byte) 0));
    FlowSource secondSource = androidx.datastore.preferences.protobuf.n.t(new ScreenFlowFactory(this, (byte) 1));
    FlowSource thirdSource = androidx.datastore.preferences.protobuf.n.t(new ScreenFlowFactory(this, (byte) 2));
    ItemsCombiner combiner = new ItemsCombiner(this, null);
    // Joins four sources: the mapped components, plus three flows from ScreenFlowFactory variants
    // 0 to 2. ItemsCombiner merges them into the item list.
    DataFlow[] sources = {mappedComponents, firstSource, secondSource, thirdSource};
    DataFlow combinedItems = AppUtils6.flowOn(new CombinedFlow(sources, combiner, (byte) 6), dispatcher);
    DefaultValues emptyValue = DefaultValues.EMPTY;
    // itemsFlow feeds filteredFlow, summaryFlow and sessionManager, so it has to exist before any
    // of them is built.
    this.itemsFlow = ClientUtils.stateIn(combinedItems, this, DefaultTimeouts.whileSubscribed(), emptyValue);

    IntValueHolder selection = screenModel.selectionFlow();
    FlowWrapper selectionWrapper = new FlowWrapper(selection, (byte) 11);
    SuspendDispatchLambda filter = new SuspendDispatchLambda(3, null, (byte) 2);
    // Pairs the current items with the wrapped model's selection and applies the filter lambda. It
    // starts from the same empty value as itemsFlow.
    this.filteredFlow = ClientUtils.stateIn(AppUtils6.flowOn(CoroutineUtils.distinct(new PairedFlow(this.itemsFlow, selectionWrapper, filter, (byte) 0)), dispatcher),
            this, DefaultTimeouts.whileSubscribed(), emptyValue);

    IntValueHolder favorites = screenModel.favoritesFlow();
    IntValueHolder selection2 = screenModel.selectionFlow();
    // Combines the items with favorites and selection to produce the summary, which starts as
    // Schedule.DEFAULT.
    DataFlow summary = AppUtils6.flowOn(CoroutineUtils.distinct(CoreFunctions.combine(this.itemsFlow, favorites, new FlowWrapper(selection2, (byte) 12), new SummaryCombiner(4, null))), dispatcher);
    Schedule initialSummary = Schedule.DEFAULT;
    this.summaryFlow = ClientUtils.stateIn(summary, this, DefaultTimeouts.whileSubscribed(), initialSummary);

    // Receives the already-built itemsFlow and summaryFlow. Moving this line earlier would hand it
    // null fields.
    this.sessionManager = new SharedSessionManager(this, this.itemsFlow, this.summaryFlow);
    this.observer = new ScreenActions(this);

    // Combines prefs, the club flow and selection through ResultCombiner. It starts from the same
    // Boolean.FALSE object used for toggleState.
    DataFlow combined = CoreFunctions.combine(
            screenModel.sdkConfig().prefs, (MutableFlow) screenModel.sdkConfig().club.flow, screenModel.selectionFlow(),
            new ResultCombiner(4, null)
    );
    this.resultFlow = ClientUtils.stateIn(AppUtils6.flowOn(combined, dispatcher), this, DefaultTimeouts.whileSubscribed(), falseValue);
  }

  /**
   * Like every other override here, this simply returns the wrapped model's value, so both objects
   * share one engine, one state and one set of flows.
   */
  @Override
  public final Engine engine() {
    return this.screenModel.engine();
  }

  @Override
  public final IntValueHolder selectionFlow() {
    return this.screenModel.selectionFlow();
  }

  @Override
  public final SharedState sharedState() {
    return this.screenModel.sharedState();
  }

  @Override
  public final void launchAction(Function2 block) {
    this.screenModel.launchAction(block);
  }

  @Override
  public final ChromeDialogHandler dialogHandler() {
    return this.screenModel.dialogHandler();
  }

  @Override
  public final ApiClient apiClient() {
    return this.screenModel.apiClient();
  }

  @Override
  public final SubscriptionManager subscriptionManager() {
    return this.screenModel.subscriptionManager();
  }

  @Override
  public final ScreenComponents screenComponents() {
    return this.screenModel.screenComponents();
  }

  @Override
  public final TaggedHolder2 taggedHolder() {
    return this.screenModel.taggedHolder();
  }

  @Override
  public final KeyedFlow getOrCreateFlow(Object key, Function0 factory) {
    return this.screenModel.getOrCreateFlow(key, factory);
  }

  public final void ScreenContent(CalendarId id, UiComposer composer, int i) {
    UiComposerImpl cVar = (UiComposerImpl) composer;
    cVar.startRestartGroup(537287877);
    // Change bits: 4 if id changed, otherwise 2; 32 if this changed, otherwise 16; ORed with i.
    // With nothing changed and i = 0, change is 18. Then change & 19 equals 18, which passes
    // false, so the body can be skipped unless the low bit forces it.
    int change = (cVar.changed(id) ? 4 : 2) | i | (cVar.changed(this) ? 32 : 16);
    if (cVar.shouldExecute(change & 1, ((change & 19) != 18))) {
      // This is true when this instance changed and i adds none of the bits in 112. For example, 4
      // | 32 gives 36, and 36 & 112 is 32.
      boolean changedInstance = (change & 112) == 32;
      Object it = cVar.rememberedValue();
      // Builds a new collector when this instance changed or nothing has been remembered yet.
      // Otherwise it reuses the stored one across recompositions.
      if (changedInstance || it == ComposerDefaults.EMPTY) {
        it = new ViewModelCollector((byte) 2, this, null);
        cVar.updateRememberedValue(it);
      }

      // The effect is keyed on id, and change & 14 passes along only id's change bits.
      DecodeHelper.launchedEffect(id, null, null, null, (Function2) it, cVar, change & 14, 30);
    } else {
      cVar.skipToGroupEnd();
    }

    // endRestartGroup returns null when there is nothing to restart. Otherwise the PagerItem
    // re-invokes ScreenContent with the same id, this and i.
    ScopeUpdate val = cVar.endRestartGroup();
    if (val != null) {
      val.updateBlock = new PagerItem((byte) 3, i, this, id);
    }

  }

  @Override
  public final IntValueHolder favoritesFlow() {
    return this.screenModel.favoritesFlow();
  }

  @Override
  public final IntValueHolder languageFlow() {
    return this.screenModel.languageFlow();
  }

  /**
   * Because stateIn was given this as its scope, the flows above run in the wrapped model's
   * coroutine context.
   */
  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.screenModel.getCoroutineContext();
  }

  @Override
  public final AuthInfo authInfo() {
    return this.screenModel.authInfo();
  }

  @Override
  public final IntValueHolder networkFlow() {
    return this.screenModel.networkFlow();
  }

  @Override
  public final AnalyticsTracker analyticsTracker() {
    return this.screenModel.analyticsTracker();
  }

  @Override
  public final Map extras() {
    return this.screenModel.extras();
  }

  @Override
  public final ThemeSettingsModel themeSettings() {
    return this.screenModel.themeSettings();
  }

  @Override
  public final IntValueHolder timeZoneFlow() {
    return this.screenModel.timeZoneFlow();
  }

  @Override
  public final SdkConfig sdkConfig() {
    return this.screenModel.sdkConfig();
  }

  @Override
  public final IntValueHolder userFlow() {
    return this.screenModel.userFlow();
  }

  @Override
  public final MutableValueFlow loadingState() {
    return this.screenModel.loadingState();
  }

  @Override
  public final IntValueHolder configFlow() {
    return this.screenModel.configFlow();
  }

  @Override
  public final KeyedFlow getFlow(Object key) {
    return this.screenModel.getFlow(key);
  }

  @Override
  public final IntValueHolder refreshFlow() {
    return this.screenModel.refreshFlow();
  }

  @Override
  public final AppEventSource eventSource() {
    return this.screenModel.eventSource();
  }

  @Override
  public final UserDataStore userDataStore() {
    return this.screenModel.userDataStore();
  }

  @Override
  public final RepositoryProvider repositoryProvider() {
    return this.screenModel.repositoryProvider();
  }
}
