/*
 * Exposes a CachedSettingsScope through the SyncStateHolder interface and adds a few flows of its
 * own. Every interface method forwards to owner.delegate except getOrCreate, which forwards to
 * owner itself. The constructor reads two flows from the owner, builds two more from the primary
 * and secondary sources of screenComponents keyed by the owner's sourceId, and merges those two
 * into refreshState. The constructor already calls screenComponents, so owner.delegate must be
 * usable before this object is built.
 */
package unnamed;

import java.util.Map;

import com.zenromex.user.SubscriptionManager;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingScope2 implements SyncStateHolder {
    public final CachedSettingsScope owner;

    /**
     * Field order matters here. scoreFlow and liveFlow must exist before CombinedFlow wraps them.
     * Each screenComponents call goes through owner.delegate, so a null delegate fails here with a
     * NullPointerException.
     */
    public DelegatingScope2(CachedSettingsScope owner) {
        this.owner = owner;
        this.dataSource = owner.primaryFlow;
        statusSource = owner.stateFlow;
        FlowSource value = (FlowSource) screenComponents().sources().primary.getValue();
        long sourceId = owner.sourceId;
        // scoreFlow and liveFlow are built the same way and differ only in the source they read
        // and the byte given to ActionFunction3. Both use a MatchId built from the same
        // owner.sourceId and the same trailing 28.
        this.scoreFlow = ChangedFlagsUtil.createFlow(this, value, new MatchId(sourceId), null, null, new ActionFunction3((byte) 3), 28);
        liveFlow = ChangedFlagsUtil.createFlow(this, (FlowSource) screenComponents().sources().secondary.getValue(), new MatchId(sourceId), null, null, new ActionFunction3((byte) 4), 28);
        teamsFilter = ComposeUtils2.holderOf(StatsTab.Teams);
        FlowCombiner combiner = new FlowCombiner(3, null, (byte) 0);
        CombinedFlow combined = new CombinedFlow(this.scoreFlow, liveFlow, combiner, (byte) 0);
        Boolean initial = Boolean.FALSE;
        // refreshState turns the merge of scoreFlow and liveFlow into a flow held by this object,
        // passing SharingPolicy(5000, Long.MAX_VALUE) and Boolean.FALSE. The holder passed in is
        // this, whose coroutine context forwards to owner.delegate.
        refreshState = ClientUtils.toStateFlow(combined, this, new SharingPolicy(5000L, Long.MAX_VALUE), initial);
    }

    @Override
    public final Engine engine() {
        return owner.delegate.engine();
    }

    @Override
    public final IntValueHolder valueHolder() {
        return owner.delegate.valueHolder();
    }

    @Override
    public final ControllerHandle controller() {
        return owner.delegate.controller();
    }

    @Override
    public final void addListener(Function2 listener) {
        // getClass is called only as a null check, so a null listener throws NullPointerException
        // here and never reaches the delegate.
        listener.getClass();
        owner.delegate.addListener(listener);
    }

    @Override
    public final LocaleSettings localeSettings() {
        return owner.delegate.localeSettings();
    }

    @Override
    public final ApiConnector apiConnector() {
        return owner.delegate.apiConnector();
    }

    @Override
    public final SubscriptionManager subscriptionManager() {
        return owner.delegate.subscriptionManager();
    }

    @Override
    public final ScreenComponents screenComponents() {
        return owner.delegate.screenComponents();
    }

    @Override
    public final TaggedHolder2 taggedHolder() {
        return owner.delegate.taggedHolder();
    }

    /**
     * Unlike its neighbours, this goes to owner rather than owner.delegate, so whatever owner does
     * in its own getOrCreate applies. Both arguments are null-checked first, while lookup below
     * goes straight to the delegate.
     */
    @Override
    public final MapHolderLike getOrCreate(Object tag, Function0 stateHolder) {
        tag.getClass();
        stateHolder.getClass();
        return owner.getOrCreate(tag, stateHolder);
    }

    @Override
    public final IntValueHolder counterHolder() {
        return owner.delegate.counterHolder();
    }

    @Override
    public final IntValueHolder flagHolder() {
        return owner.delegate.flagHolder();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return owner.delegate.getCoroutineContext();
    }

    @Override
    public final BucketingApiClient bucketingClient() {
        return owner.delegate.bucketingClient();
    }

    @Override
    public final IntValueHolder countHolder() {
        return owner.delegate.countHolder();
    }

    @Override
    public final AnalyticsTracker analyticsTracker() {
        return owner.delegate.analyticsTracker();
    }

    @Override
    public final Map valuesByKey() {
        return owner.delegate.valuesByKey();
    }

    @Override
    public final ThemeSettingsModel themeSettings() {
        return owner.delegate.themeSettings();
    }

    @Override
    public final IntValueHolder levelHolder() {
        return owner.delegate.levelHolder();
    }

    @Override
    public final SdkConfig sdkConfig() {
        return owner.delegate.sdkConfig();
    }

    @Override
    public final IntValueHolder stateHolder() {
        return owner.delegate.stateHolder();
    }

    @Override
    public final StateStream stateStream() {
        return owner.delegate.stateStream();
    }

    @Override
    public final IntValueHolder indexHolder() {
        return owner.delegate.indexHolder();
    }

    @Override
    public final MapHolderLike lookup(Object tag) {
        tag.getClass();
        return owner.delegate.lookup(tag);
    }

    @Override
    public final IntValueHolder modeHolder() {
        return owner.delegate.modeHolder();
    }

    @Override
    public final EventFeed eventSource() {
        return owner.delegate.eventSource();
    }

    @Override
    public final UserDataStore userDataStore() {
        return owner.delegate.userDataStore();
    }

    @Override
    public final RepositoryProvider repositoryProvider() {
        return owner.delegate.repositoryProvider();
    }

    public final MutableFlow dataSource;
    public final MutableFlow statusSource;
    public final MutableFlow scoreFlow;
    public final MutableFlow liveFlow;
    public final LazyHolder teamsFilter;
    public final MutableFlow refreshState;
}
