/*
 * Builds the data flows for one match screen, keyed by sourceId, on top of a parent
 * SyncStateHolder. The constructor seeds a details flow from whatever is already cached, then
 * derives a loading flag, a refresh pipeline, a secondary details flow, a schedule flow and two
 * flows from the SDK config store, all scoped to this object. Every SyncStateHolder member is
 * forwarded to the delegate, so caches, clients and coroutine context are the parent's.
 * getRefreshInterval reads the details flow to pick how often data should refresh.
 */
package unnamed;

import com.zenromex.user.SubscriptionManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CachedSettingsScope implements SyncStateHolder {
   /**
    * Parent scope; supplies the caches read in the constructor and answers every interface call.
    */
   public final SyncStateHolder delegate;
   public final long sourceId;
   public final DataStateFlow primaryFlow;
   public final DataStateFlow stateFlow;
   public final DataStateFlow secondaryFlow;
   public final SharedPipeline refreshController;
   public final ScopedObserver lifecycleObserver;
   public final DataStateFlow sessionFlow;
   public final DataStateFlow activeFlow;
   public final ScopeAction retryAction;
   public final ScopeAction refreshAction;
   public final NetworkHelper networkHelper;
   public final MultiRoleHolder dataSource;
   public final MultiHolder statusPresenter;

   public CachedSettingsScope(SyncStateHolder delegate, long sourceId) {
      this.delegate = delegate;
      this.sourceId = sourceId;
      // Seeds the details flow from the details cache entry for this id, if one exists.
      MatchDetails initial = (MatchDetails) ((MemoizingCache) delegate.getScreenComponents().getCaches().detailsCache.getValue()).peek(new MatchId(sourceId));
      if (initial == null) {
         // Falls back to the cached match summary when no details are cached yet
         Match match = (Match) ((MemoizingCache) delegate.getScreenComponents().getCaches().summaryCache.getValue()).peek(new MatchId(sourceId));
         if (match != null) {
            // Copies each summary field into a MatchDetails and fills the final component with
            // DefaultValues.EMPTY, so the flow can start from a summary-only value.
            initial = new MatchDetails(match.id, match.homeTeam, match.awayTeam, match.attendance, match.eliminatedSide, match.expectedScore, match.hasLiveScores, match.hasVideos, match.kickoffAt, match.matchTime, match.redCards, match.round, match.score, match.series, match.stages, match.status, match.statusDetail, match.tournament,
                    DefaultValues.EMPTY);
         } else {
            // Neither cache has this match, so the details flow gets a null seed.
            initial = null;
         }
      }

      // Must be assigned before the mappers below, which read primaryFlow; uses
      // FetchPolicy.NetworkOnly with the seeded value as its starting point and MatchLoader
      // variant 0 for fetching.
      this.primaryFlow = CacheFlows.cachedFlow(this, (MemoizingCache) delegate.getScreenComponents().getCaches().detailsCache.getValue(), new MatchId(sourceId), initial, FetchPolicy.NetworkOnly, new MatchLoader(this, (byte) 0), 16);
      FlowMapper loadingMapper = new FlowMapper(this.primaryFlow, (byte) 7);
      Boolean notLoading = Boolean.FALSE;
      // Maps the details state to a Boolean with FlowMapper variant 7 and shares it while
      // subscribed, starting at false until the first mapped value arrives.
      this.stateFlow = StateFlows.stateIn(loadingMapper, this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), notLoading);
      // Separate cache with no seed and no fetch policy, loaded by MatchLoader variant 1.
      this.secondaryFlow = CacheFlows.cachedFlow(this, (MemoizingCache) delegate.getScreenComponents().getCaches().secondaryCache.getValue(), new MatchId(sourceId), null, null, new MatchLoader(this, (byte) 1), 28);
      FlowMapper refreshMapper = new FlowMapper(this.primaryFlow, (byte) 11);
      MappedFlow refreshSource = new MappedFlow(refreshMapper, (byte) 9);
      // refreshController is fed by primaryFlow through two mapping steps, variants 11 then 9.
      this.refreshController = new SharedPipeline(this, refreshSource);
      this.lifecycleObserver = new ScopedObserver(this);
      MemoizingCache scheduleCache = (MemoizingCache) delegate.getScreenComponents().scheduleCache.getValue();
      NowProvider clock = Clocks.SYSTEM;
      // The schedule key pairs the date reached by adding DateOffset(0, 0, 1) to today's local
      // date with the system default zone's current offset; both are computed once, so sessionFlow
      // keeps this key for the life of the scope.
      LocalDay nextDay = DateMath.plus(DateConversions.toLocalDate(clock.now()), new DateOffset(0, 0, 1));
      ZoneCompanion zoneCompanion = Zone.COMPANION;
      Zone zone = TimeZoneLookup.currentSystemDefault();
      ZoneOffsetValue offset = ZoneOffsets.offsetAt(clock.now(), zone);
      this.sessionFlow = CacheFlows.cachedFlow(this, scheduleCache, new Pair<>(nextDay, offset), null, null, new ScheduleLoader((byte) 2), 28);
      DataStateFlow accountChanges = (DataStateFlow) delegate.getSdkConfig().store.flow;
      ScopedFlowMap accountMapper = new ScopedFlowMap(accountChanges, this, (byte) 1);
      DefaultValues emptyValue = DefaultValues.EMPTY;
      // Same sharing arguments as stateFlow; starts at DefaultValues.EMPTY until the mapped store
      // emits.
      this.activeFlow = StateFlows.stateIn(accountMapper, this, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), emptyValue);
      this.retryAction = new ScopeAction(this, (byte) 12);
      this.refreshAction = new ScopeAction(this, (byte) 11);
      this.networkHelper = new NetworkHelper(this);
      this.dataSource = new MultiRoleHolder(this);
      DataStateFlow statusChanges = (DataStateFlow) delegate.getSdkConfig().store.flow;
      // Reads the same store flow as activeFlow, so both react to the same config changes.
      this.statusPresenter = new MultiHolder(this, statusChanges);
   }

   /**
    * Each override below returns or calls the delegate unchanged; only getRefreshInterval adds
    * logic of its own.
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
   public final void setHandler(Function2 handler) {
      this.delegate.setHandler(handler);
   }

   @Override
   public final LocaleSettings getLocaleSettings() {
      return this.delegate.getLocaleSettings();
   }

   @Override
   public final ApiHttpClient getHttpClient() {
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
   public final TaggedStore getTaggedStore() {
      return this.delegate.getTaggedStore();
   }

   @Override
   public final MapHolderLike obtain(Object key, Function0 factory) {
      return this.delegate.obtain(key, factory);
   }

   /**
    * Uses the newest details from primaryFlow: the loaded value, or the previous value while a
    * load is in progress. With a summary present the interval comes from MatchTiming; otherwise,
    * for example before any details exist or in any other state, it falls back to one minute.
    */
   public final long getRefreshInterval() {
      LoadState state = (LoadState) this.primaryFlow.current.getValue();
      Object details;
      if (state != null) {
         if (state instanceof Loaded) {
            details = ((Loaded) state).value;
         } else if (state instanceof InProgressState) {
            details = ((InProgressState) state).previous;
         } else {
            details = null;
         }
      } else {
         details = null;
      }

      MatchDetails matchDetails = (MatchDetails) details;
      if (matchDetails != null) {
         Match summary = matchDetails.summary;
         if (summary != null) {
            return MatchTiming.refreshIntervalOf(summary);
         }
      }

      DurationCompanion durationCompanion = DurationValues.COMPANION;
      return Extensions.durationOf(1, TimeUnitKind.MINUTES);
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
   public final Map getProperties() {
      return this.delegate.getProperties();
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
   public final SdkConfig getSdkConfig() {
      return this.delegate.getSdkConfig();
   }

   @Override
   public final IntValueHolder getSenaryFlow() {
      return this.delegate.getSenaryFlow();
   }

   @Override
   public final MutableValueFlow getMutableFlow() {
      return this.delegate.getMutableFlow();
   }

   @Override
   public final IntValueHolder getSeptenaryFlow() {
      return this.delegate.getSeptenaryFlow();
   }

   @Override
   public final MapHolderLike lookup(Object key) {
      return this.delegate.lookup(key);
   }

   @Override
   public final IntValueHolder getOctonaryFlow() {
      return this.delegate.getOctonaryFlow();
   }

   @Override
   public final EventFeed getEventSource() {
      return this.delegate.getEventSource();
   }

   @Override
   public final UserDataStore getUserDataStore() {
      return this.delegate.getUserDataStore();
   }

   @Override
   public final RepositoryProvider getRepository() {
      return this.delegate.getRepository();
   }
}
