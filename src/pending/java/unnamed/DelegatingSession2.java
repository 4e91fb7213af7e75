/*
 * Wraps another SyncStateHolder, passing every interface getter and setter straight to it, while
 * building several derived state flows in its constructor. The constructor reads the repository's
 * records flow and the screen components' current cache, filters a snapshot of each (confirmed
 * records, non-expired teams) to seed state flows, and combines those with the main flow and a
 * ServiceHub's state into filteredTeams, mergedState, hubState and alternateMergedState. Each
 * stateIn call receives this object as its scope argument, and its coroutine context comes from
 * the delegate. The steps must run in the order shown, because later flows read combinedBox.value
 * and serviceHub.stateFlow, which are built earlier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingSession2 implements SyncStateHolder {
    public final SyncStateHolder delegate;
    public final DataStateFlow mainFlow;
    public final ValueBox combinedBox;
    public final ServiceHub serviceHub;
    public final DataStateFlow filteredTeams;
    public final DataStateFlow mergedState;
    public final DataStateFlow hubState;
    public final DataStateFlow alternateMergedState;

    public DelegatingSession2(SyncStateHolder syncStateHolder) {
        // getClass() serves as a null check: a null argument throws NullPointerException before
        // anything is stored.
        syncStateHolder.getClass();
        // Assigned before any flow is built, because the stateIn calls below pass this object,
        // whose getCoroutineContext and other getters read delegate.
        this.delegate = syncStateHolder;
        this.mainFlow = syncStateHolder.getRepository().mainFlow;
        ValueBox box = new ValueBox();
        DataStateFlow recordsFlow = this.delegate.getRepository().recordsFlow;
        DefaultDispatcher dispatcher = Defaults2.dispatcher;
        // confirmedFlow, bridgeState, combinedBox.value and activeTeams use this policy with the
        // values 5000 and Long.MAX_VALUE; the four public flows use
        // DefaultTimeouts.defaultConfig() instead.
        WhileSubscribedPolicy sharingTimeout = new WhileSubscribedPolicy(5000L, Long.MAX_VALUE);
        // The records state is read once here. The same snapshot seeds the first emission of the
        // mapped flow and, after filtering below, the initial value of confirmedFlow, so
        // subscribers see filtered data before the upstream emits.
        Object value = recordsFlow.state.getValue();
        InitialValueLambda initial = new InitialValueLambda(value, null, (byte) 1);
        dh4 startedFlow = AppUtils6.flowOnContext(FlowOperators.mapWith(new StartWithFlow(recordsFlow, initial, (byte) 1), new FlowMapLambda(2, null, (byte) 5)), dispatcher);
        // The cast assumes the records state holds a Map with CouponPlayRecord values. The loop
        // keeps only the entries that pass isSubmittedConfirmed, and LinkedHashMap keeps their
        // original order.
        Map map = (Map) value;
        LinkedHashMap confirmed = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (ReminderUtils.isSubmittedConfirmed((CouponPlayRecord) entry.getValue())) {
                confirmed.put(entry.getKey(), entry.getValue());
            }
        }
        DataStateFlow confirmedFlow = ClientUtils.stateIn(startedFlow, this, sharingTimeout, confirmed);
        // Each confirmed-records value is flat-mapped through SessionFlowLambda, which receives
        // this object; the result is held as bridgeState, starting from DefaultValues.EMPTY.
        ChannelFlowBridge bridge = FlowOperators.flatMapWith(FootballUiUtils2.wrapFlow(new SampledFlowCollect(confirmedFlow, (byte) 2)), new SessionFlowLambda((byte) 0, null, this));
        DefaultDispatcher dispatcher2 = Defaults2.dispatcher;
        dh4 bridgeFlow = AppUtils6.flowOnContext(bridge, dispatcher2);
        DefaultValues emptyValue = DefaultValues.EMPTY;
        DataStateFlow bridgeState = ClientUtils.stateIn(bridgeFlow, this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), emptyValue);
        CombineLambda combineLambda = new CombineLambda(3, null, (byte) 3);
        // combinedBox.value joins confirmedFlow and bridgeState. It is stored in the ValueBox
        // before the box is assigned to the field, and the later combinations cast box.value back
        // to DataStateFlow.
        box.value = ClientUtils.stateIn(AppUtils6.flowOnContext(new CombinedFlow(confirmedFlow, bridgeState, combineLambda, (byte) 0), dispatcher2), this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), emptyValue);
        this.combinedBox = box;
        // Created only after combinedBox is ready, because mergedState and alternateMergedState
        // read both; ServiceHub receives this object.
        this.serviceHub = new ServiceHub(this);
        // The cache is taken once, at construction, from the current screen components' state.
        // produceState starts from the system clock's current instant, converted to a local
        // date-time in the current zone.
        MemoizingCache cache = (MemoizingCache) syncStateHolder.getScreenComponents().current().state.getValue();
        ZoneDefaults zoneDefaults = ZoneInfo.defaults;
        ZoneInfo zone = ZoneProvider.currentZone();
        DataStateFlow teamsState = ChangedFlagsUtil.produceState(this, cache, DateConversions.toLocalDateTime(ClockSource.SYSTEM.now(), zone), null, null, new ResultMapper((byte) 0), 28);
        DefaultDispatcher dispatcher3 = Defaults2.dispatcher;
        WhileSubscribedPolicy sharingTimeout3 = new WhileSubscribedPolicy(5000L, Long.MAX_VALUE);
        Object value2 = teamsState.state.getValue();
        InitialValueLambda initial2 = new InitialValueLambda(value2, null, (byte) 0);
        dh4 teamsFlow = AppUtils6.flowOnContext(FlowOperators.mapWith(new StartWithFlow(teamsState, initial2, (byte) 1), new FlowMapLambda(2, null, (byte) 0)), dispatcher3);
        // Unwraps the first teams snapshot: Loaded and InProgressState both carry a value, while
        // null or any other state yields null, which falls back to DefaultValues.EMPTY below.
        NullableResult exposedResult = (NullableResult) value2;
        Object result;
        if (exposedResult != null) {
            if (exposedResult instanceof Loaded) {
                result = ((Loaded) exposedResult).value;
            } else if (exposedResult instanceof InProgressState) {
                result = ((InProgressState) exposedResult).value;
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        List teams = (List) result;
        Iterable iterable = (Iterable) (teams == null ? DefaultValues.EMPTY : teams);
        ArrayList arrayList = new ArrayList<>();
        // Keeps only the teams for which isExpired is false; the resulting list seeds activeTeams,
        // so its first value is already filtered.
        for (Object obj : iterable) {
            TeamScope teamScope = (TeamScope) obj;
            if (!ReminderUtils.isExpired(teamScope)) {
                arrayList.add(obj);
            }
        }
        DataStateFlow activeTeams = ClientUtils.stateIn(teamsFlow, this, sharingTimeout3, arrayList);
        // A fresh wrapper of mainFlow is created for each combination here and below rather than
        // shared.
        FlowWrapper flowWrapper = new FlowWrapper(this.mainFlow, (byte) 15);
        SampledFlowCollect sampledFlowCollect = new SampledFlowCollect(activeTeams, (byte) 0);
        CombineLambda combineLambda2 = new CombineLambda(3, null, (byte) 1);
        CombinedFlow combinedFlow = new CombinedFlow(flowWrapper, sampledFlowCollect, combineLambda2, (byte) 0);
        DefaultDispatcher dispatcher4 = Defaults2.dispatcher;
        dh4 combinedOnDispatcher = AppUtils6.flowOnContext(combinedFlow, dispatcher4);
        DefaultValues emptyValue2 = DefaultValues.EMPTY;
        this.filteredTeams = ClientUtils.stateIn(combinedOnDispatcher, this, DefaultTimeouts.defaultConfig(), emptyValue2);
        // mergedState and alternateMergedState combine the same three sources (mainFlow,
        // combinedBox.value and serviceHub.stateFlow) and differ only in the TripleCombineLambda
        // variant passed.
        this.mergedState = ClientUtils.stateIn(AppUtils6.flowOnContext(CoroutineLauncher2.combine3(new FlowWrapper(this.mainFlow, (byte) 15), (DataStateFlow) this.combinedBox.value, (DataStateFlow) this.serviceHub.stateFlow, new TripleCombineLambda(4, null, (byte) 0)), dispatcher4), this, DefaultTimeouts.defaultConfig(), emptyValue2);
        FlowWrapper flowWrapper2 = new FlowWrapper(this.mainFlow, (byte) 15);
        DataStateFlow hubFlow = (DataStateFlow) this.serviceHub.stateFlow;
        CombineLambda combineLambda3 = new CombineLambda(3, null, (byte) 0);
        // hubState pairs mainFlow with the ServiceHub state alone, without the records-derived
        // flows.
        this.hubState = ClientUtils.stateIn(AppUtils6.flowOnContext(new CombinedFlow(flowWrapper2, hubFlow, combineLambda3, (byte) 0), dispatcher4), this, DefaultTimeouts.defaultConfig(), emptyValue2);
        this.alternateMergedState = ClientUtils.stateIn(AppUtils6.flowOnContext(CoroutineLauncher2.combine3(new FlowWrapper(this.mainFlow, (byte) 15), (DataStateFlow) this.combinedBox.value, (DataStateFlow) this.serviceHub.stateFlow, new TripleCombineLambda(4, null, (byte) 1)), dispatcher4), this, DefaultTimeouts.defaultConfig(), emptyValue2);
    }

    /**
     * This and every member below return or call the delegate's counterpart unchanged; the ones
     * that take arguments first null-check them with getClass().
     */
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
    public final void setHandler(Function2 function2) {
        function2.getClass();
        this.delegate.setHandler(function2);
    }

    @Override
    public final LocaleManager getLocaleManager() {
        return this.delegate.getLocaleManager();
    }

    @Override
    public final LocalStore getLocalStore() {
        return this.delegate.getLocalStore();
    }

    @Override
    public final com.zenromex.user.SubscriptionManager getSubscriptionManager() {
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
    public final MapHolderLike getOrCreateHolder(Object obj, Function0 function0) {
        obj.getClass();
        function0.getClass();
        return this.delegate.getOrCreateHolder(obj, function0);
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
    public final Map getValueMap() {
        return this.delegate.getValueMap();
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
    public final Controller getControllerModel() {
        return this.delegate.getControllerModel();
    }

    @Override
    public final IntValueHolder getSenaryFlow() {
        return this.delegate.getSenaryFlow();
    }

    @Override
    public final nwa getMutableState() {
        return this.delegate.getMutableState();
    }

    @Override
    public final IntValueHolder getSeptenaryFlow() {
        return this.delegate.getSeptenaryFlow();
    }

    @Override
    public final MapHolderLike getHolder(Object obj) {
        obj.getClass();
        return this.delegate.getHolder(obj);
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

    /**
     * Returns the delegate's repository, the same object whose mainFlow and recordsFlow the
     * constructor read.
     */
    @Override
    public final RepositoryProvider getRepository() {
        return this.delegate.getRepository();
    }
}
