/*
 * Drives the match list screen for one date as a reactive view model. UI input arrives on the
 * actions relay and lifecycle events arrive on lifecycleStream. The init block wires every
 * pipeline once, and each subscription is added to the shared disposable. Match data flows from
 * the interactor's observeMatches stream through mapMatchesResultToState into the state
 * BehaviorRelay, which starts at initialState. Most click handlers are gated on a Content state
 * through switchMap, so clicks only count once content exists, and the handlers resubscribe on
 * each distinct Content. Requests for matches, odds, TV listings and ads go to the interactor,
 * mostly on requestsScheduler, and navigation and tracking leave through PublishRelays that the
 * view observes.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import logging.Logger
import org.threeten.bp.LocalDate
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderMatchOutcomeSelected
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponMatchesRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponRefreshRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdRequest
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ChangeSettingEvent
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.core.application.observeFirstOnResume
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.ads.MatchListDay
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchListFilterInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchListInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchesOddsInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchesRequest
import se.velrivik.livescore.screens.match_list.interactor.OddsRequest
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdRequest
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdRequest
import se.velrivik.livescore.screens.match_list.mapper.createProgressState
import se.velrivik.livescore.screens.match_list.mapper.isWithinAWeekFrom
import se.velrivik.livescore.screens.match_list.mapper.mapMatchesResultToState
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult
import se.velrivik.livescore.screens.match_list.tracking.CouponTrackerEvent
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent
import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent
import se.velrivik.livescore.screens.match_list.tracking.TrackableMatchListAd
import se.velrivik.livescore.screens.match_list.ui.adapter.hasOdds
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTv
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscriptions.interactors.ShowSubscriptionScreenInteractor
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.tv_listings.CalendarTvListingsRequest
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.isSweden
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

/**
 * Screen-specific values come from initialState and the two flags. isCalendarMode switches the
 * outcome handling, the ad placement tracked for impressions and which odds and ad requests fire.
 * isFollowedOnly is only used to expand the live section in the progress state.
 */
class MatchListViewModelImpl(
    private val initialState: MatchListState,
    private val matchListInteractor: MatchListInteractor,
    private val followInteractor: FollowInteractor,
    private val isFollowedOnly: Boolean,
    private val countryHelper: CountryHelper,
    private val timeProvider: TimeProvider,
    private val showSubscriptionScreenInteractor: ShowSubscriptionScreenInteractor,
    private val matchListDay: MatchListDay,
    private val requestsScheduler: Scheduler,
    private val deepLinkGenerator: DeepLinkGenerator,
    private val applicationLifecycle: ApplicationLifecycle,
    private val matchListFilterInteractor: MatchListFilterInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val bettingSettings: BettingSettings,
    private val extendedOddsService: ExtendedOddsService,
    private val matchesOddsInteractor: MatchesOddsInteractor,
    private val remoteFeatures: RemoteFeatures,
    private val isCalendarMode: Boolean,
    private val analyticsEngine: AnalyticsEngine,
) : MatchListViewModel() {

    /**
     * Parsed once from initialState.currentDate. LocalDate.parse expects ISO-8601 yyyy-MM-dd text
     * and throws DateTimeParseException otherwise, so a malformed currentDate makes construction
     * fail.
     */
    private val date = LocalDate.parse(initialState.currentDate)
    /**
     * Evaluated once at construction, so the coupon refresh decision for this instance does not
     * follow later country changes.
     */
    private val isSweden = countryHelper.isSweden()
    /**
     * Read from timeProvider on every access, so the week-window checks and the mapped state use
     * the current day, and a screen kept open past midnight compares against the new day.
     */
    private val today: LocalDate
        get() = timeProvider.nowDate()

    /**
     * Re-evaluated on each access, and all four conditions must hold. For example, an enabled
     * calendar odds tab makes this false even for a user with betting allowed and no ad-free
     * subscription.
     */
    private val canShowOdds: Boolean
        get() = !subscriptionInteractor.isAdFree() &&
            bettingSettings.isBettingAllowed &&
            extendedOddsService.isCalendarOddsFilterEnabled() &&
            !extendedOddsService.isCalendarOddsTabEnabled()

    /**
     * Reads the remote flag's current value on every access rather than caching it.
     */
    private val canShowTvListings: Boolean
        get() = remoteFeatures.enableTvListings.value

    /**
     * Output relays are PublishRelays, so an event emitted while the view is not subscribed is
     * dropped rather than replayed later.
     */
    override val openOddsUrl: Relay<String> = PublishRelay.create<String>()
    override val toMatchInfo: Relay<MatchHolder> = PublishRelay.create()
    override val toTournamentInfo: Relay<TournamentHolder> = PublishRelay.create()
    override val toCouponScreen: Relay<String> = PublishRelay.create()

    override val toSubscriptionScreen: Relay<Boolean> = PublishRelay.create()
    override val toNotificationsScreen: Relay<MatchNotificationsBundle> = PublishRelay.create()
    override val openMatchListAd: Relay<ForzaAd> = PublishRelay.create()
    override val scrollUp: Relay<Boolean> = PublishRelay.create()
    override val couponTrackerEvents: Relay<CouponTrackerEvent> = PublishRelay.create()
    override val matchListTrackerEvents: Relay<MatchListTrackerEvent> = PublishRelay.create()
    /**
     * BehaviorRelay replays the latest state to each new subscriber, which is how
     * subscribeForInitialDataRequest sees an Init initial state. toSerialized keeps accepts from
     * requestsScheduler threads and the main thread from overlapping.
     */
    override val state: Relay<MatchListState> = BehaviorRelay.createDefault(initialState).toSerialized()
    /**
     * Serialized because IntervalRefresh actions are accepted from the interval timer thread while
     * the view accepts clicks on its own thread.
     */
    override val actions: Relay<MatchListAction> = PublishRelay.create<MatchListAction>().toSerialized()
    /**
     * BehaviorRelay without a default: it emits nothing until the view pushes an event, then
     * replays the last event to later subscribers.
     */
    override val lifecycleStream: Relay<Lifecycle.Event> = BehaviorRelay.create<Lifecycle.Event>()
    override val trackableEvents: Relay<TrackableEvent> = PublishRelay.create()
    override val addToCalendar: Relay<Pair<ExternalCalendarBundle, String>> = PublishRelay.create()

    /**
     * Keeps the latest cache result so that each resume in subscribeForAds can take the current
     * Success immediately instead of waiting for a new emission.
     */
    private val cachedMatchesRelay = BehaviorRelay.create<MatchesCacheResult>()

    /**
     * Order matters. The handlers subscribed above subscribeForInitialDataRequest are already
     * listening when it replaces an Init state with the progress state, and cachedMatchesRelay is
     * connected before subscribeForAds reads from it.
     */
    init {
        // In calendar mode, selecting an outcome opens a deep link. Otherwise, selections and
        // deselections are passed to matchesOddsInteractor and odds are re-requested on resume.
        if (!isCalendarMode) {
            subscribeForOutcomesEvents()
        } else {
            subscribeForOutcomesClicks()
        }
        subscribeForMatchClick()
        subscribeForTournamentClick()
        subscribeForUnfollowMatchClicks()
        subscribeForFollowMatchClicks()
        subscribeForUnfollowTeamClicks()
        subscribeForFollowTeamClicks()
        subscribeForSetNotificationsClicks()
        subscribeForMuteMatchClicks()
        subscribeForFollowTournamentClicks()
        subscribeForAllCompetitionsClicks()
        subscribeForSelectedGenderChanged()
        subscribeForCouponClicks()
        subscribeForCouponToggleNotificationsClicks()
        subscribeForCachedMatches()
        subscribeForMatches()
        subscribeForRefreshes()
        subscribeForInitialDataRequest()
        subscribeForIntervalRefresh()
        subscribeForAds()
        subscribeForCouponImpressionTracking()
        subscribeForCouponClicksTracking()
        subscribeForAdImpressions()
        subscribeForHideAdClicks()
        subscribeForMatchListAdClicks()
        subscribeForAddToCalendar()
        subscribeForScrollUpEvents()
        subscribeForSelectedFiltersChanged()
        subscribeForFilterClicks()
        subscribeForOneTimeRequests()
    }

    private fun subscribeForFilterClicks() {
        // Forwards every filter click unchanged into the list tracker stream.
        disposable += matchListFilterInteractor.observeFilterClicks().subscribe(matchListTrackerEvents)
    }

    private fun subscribeForSelectedGenderChanged() {
        // distinctUntilChanged skips re-selecting the same gender. switchMapCompletable disposes
        // an unfinished update when a new selection arrives, so the earlier selection is then
        // never tracked.
        disposable += actions.ofType<MatchListAction.GenderChanged>()
            .map { it.selection }
            .distinctUntilChanged()
            .switchMapCompletable { selection ->
                matchListInteractor.updateSelectedGender(selection)
                    .doOnComplete { trackGenderChanged(selection) }
            }
            .subscribe()
    }

    /**
     * MALE is tracked as "1" and FEMALE as "2". Any other Sex value is only logged, and no
     * analytics event is sent.
     */
    private fun trackGenderChanged(selection: Sex) {
        Logger.d("Selected Gender changed: $selection")
        val event = when (selection) {
            Sex.MALE -> ChangeSettingEvent(Value.GENDER_SELECTED.value, "1")
            Sex.FEMALE -> ChangeSettingEvent(Value.GENDER_SELECTED.value, "2")
            else -> null
        }
        if (event != null) {
            analyticsEngine.track(event)
        }
    }

    private fun subscribeForSelectedFiltersChanged() {
        // For each distinct selection, the requests in doOnNext are emitted before the selection
        // is stored through updateSelectedFilters in the subscriber.
        disposable += actions.ofType<MatchListAction.SelectedFiltersChanged>()
            .map { it.selection }
            .distinctUntilChanged()
            .doOnNext { selection ->
                emitTvListingsRequest(selection.hasTv)
                // changeDate is false here, so an odds request goes out only when the odds filter
                // is selected (or in calendar mode), and never as headers only.
                emitOddsRequest(false, selection.hasOdds)
                emitTvListingsBannerAdRequest(selection.hasTv)
            }
            .subscribe { matchListFilterInteractor.updateSelectedFilters(it) }
    }

    /**
     * After skipping the first event, only ON_START passes, which means returning to the
     * foreground. switchMapSingle drops a pending needToScrollUp answer if another start arrives
     * first.
     */
    private fun subscribeForScrollUpEvents() {
        // The first event of the application lifecycle is skipped
        disposable += applicationLifecycle.stream
            .skip(1)
            .filter { it == Lifecycle.Event.ON_START }
            .switchMapSingle { matchListInteractor.needToScrollUp() }
            .subscribe(scrollUp)
    }

    /**
     * Worked cases: on first resume outside calendar mode, changeDate is true, giving a
     * headers-only request if the date is within a week and canShowOdds holds. A filter change
     * with odds gives changeFilters true and a full request. In calendar mode both flags may be
     * false, and canShowOdds is bypassed, so only the week window decides.
     */
    private fun emitOddsRequest(changeDate: Boolean, changeFilters: Boolean) {
        if (changeDate || changeFilters || isCalendarMode) {
            if (date.isWithinAWeekFrom(today) && (canShowOdds || isCalendarMode)) {
                matchListInteractor.emitMatchesOddsRequest(
                    OddsRequest(
                        date = initialState.currentDate,
                        oddsProvider = extendedOddsService.provider,
                        onlyPrematch = extendedOddsService.isOnlyPrematch(),
                        isHeadersOnly = changeDate
                    )
                )
            }
        }
    }

    /**
     * Only called with !isCalendarMode. Outside calendar mode, that is true and canShowOdds must
     * hold. In calendar mode, it is false, but isCalendarMode satisfies both checks, so only the
     * week window decides.
     */
    private fun emitCalendarOddsFilterAdRequest(changeDate: Boolean) {
        if (changeDate || isCalendarMode) {
            if (date.isWithinAWeekFrom(today) && (canShowOdds || isCalendarMode)) {
                matchListInteractor.emitCalendarOddsFilterAdRequest()
            }
        }
    }

    /**
     * The only caller passes selection.hasTv as changeDate. A request is therefore sent only when
     * the TV filter is selected and the screen date is within a week of today.
     */
    private fun emitTvListingsRequest(changeDate: Boolean) {
        if (changeDate) {
            if (date.isWithinAWeekFrom(today)) {
                matchListInteractor.emitTvListingsRequest(tvListingsRequest = CalendarTvListingsRequest(initialState.currentDate))
            }
        }
    }

    /**
     * Same trigger as the TV listings request, but also suppressed for ad-free subscribers.
     */
    private fun emitTvListingsBannerAdRequest(changeDate: Boolean) {
        if (changeDate) {
            if (date.isWithinAWeekFrom(today) && !subscriptionInteractor.isAdFree()) {
                matchListInteractor.emitTvListingsBannerAdRequest()
            }
        }
    }

    private fun emitCouponMatchesRequest(couponResult: CouponResult, screenInitialDate: String?) {
        if (isSweden && couponResult is CouponResult.Success) {
            matchListInteractor.emitCouponMatchesRequest(CouponMatchesRequest)
        } else {
            Logger.d("No ad for coupon. Date = $screenInitialDate.")
        }
    }

    /**
     * isRefresh is true when the current Content state already holds a successful coupon. Outside
     * Sweden, no coupon refresh is requested at all.
     */
    private fun emitCouponRefreshRequest(screenInitialDate: String, couponResultPresent: Boolean) {
        if (isSweden) {
            matchListInteractor.emitCouponRefreshRequest(
                CouponRefreshRequest(
                    date = screenInitialDate,
                    isRefresh = couponResultPresent
                )
            )
        }
    }

    /**
     * scheduleDirect runs the emission on requestsScheduler. Its Disposable is added so that
     * clearing the disposable cancels work that has not run yet.
     */
    private fun emitMatchListAdRequest() {
        disposable += requestsScheduler.scheduleDirect {
            matchListInteractor.emitMatchListAdRequest(
                MatchListAdRequest(
                    date = initialState.currentDate,
                    isOddsTab = isCalendarMode
                )
            )
        }
    }

    /**
     * Includes the cached match list in the request alongside the screen's day and date.
     */
    private fun emitMatchOfTheDayAdRequest(cachedMatches: MatchesCacheResult.Success) {
        disposable += requestsScheduler.scheduleDirect {
            matchListInteractor.emitMatchOfTheDayAdRequest(
                MatchOfTheDayAdRequest(
                    matchListDay = matchListDay,
                    date = initialState.currentDate,
                    matches = cachedMatches.list
                )
            )
        }
    }

    /**
     * Built only from the cached match list, so it needs a Success cache result, as
     * subscribeForAds ensures.
     */
    private fun emitTournamentFooterAdRequest(cachedMatches: MatchesCacheResult.Success) {
        disposable += requestsScheduler.scheduleDirect {
            matchListInteractor.emitMatchListTournamentFooterAdRequest(
                MatchListTournamentFooterAdRequest(matches = cachedMatches.list)
            )
        }
    }

    /**
     * Plain string equality on the item's tag.
     */
    private fun filterEmitEventByTag(it: TrackableEvent, tag: String): Boolean {
        return it.item.tag == tag
    }

    /**
     * true yields the followed-tournaments value and false the all-tournaments value. Callers pass
     * the click's inFollowedSection.
     */
    private fun getMatchItemTrackingValue(isCurrentDate: Boolean): String {
        return if (isCurrentDate) Value.CALENDAR_FOLLOWED_TOURNAMENTS.value else Value.CALENDAR_ALL_TOURNAMENTS.value
    }

    /**
     * Five independent pipelines read AdDisplay actions, each filtered by placement or ad type.
     * Each drops consecutive displays sharing a requestTimeStamp, so scrolling the same loaded ad
     * in and out yields one impression. An ad from a new request, with a new timestamp, is tracked
     * again.
     */
    private fun subscribeForAdImpressions() {
        // Calendar mode tracks the odds tab header placement instead of the regular match list
        // placement.
        val placement = if (isCalendarMode) {
            AdPlacement.CalendarOddsTabHeader
        } else {
            AdPlacement.Matchlist
        }
        // The interactor is told the request timestamp was tracked before the impression event is
        // emitted.
        disposable += actions.ofType<MatchListAction.AdDisplay>()
            .filter { it.forzaAd.placement == placement }
            .distinctUntilChanged { action1, action2 ->
                action1.forzaAd.requestTimeStamp == action2.forzaAd.requestTimeStamp
            }
            .doOnNext { matchListInteractor.markMatchListAdRequestTimestampAsTracked(it.forzaAd.requestTimeStamp.time) }
            .map { MatchListTrackerEvent.Ad.Impression(it.forzaAd) }
            .subscribe(matchListTrackerEvents)

        // Match-of-the-day is matched by placement type, not equality, so any MatchOfTheDay
        // placement value passes.
        disposable += actions.ofType<MatchListAction.AdDisplay>()
            .filter { it.forzaAd.placement is AdPlacement.MatchOfTheDay }
            .distinctUntilChanged { action1, action2 ->
                action1.forzaAd.requestTimeStamp == action2.forzaAd.requestTimeStamp
            }
            .doOnNext {
                // Marks the match-of-the-day timestamp separately from the match list one, so each
                // ad slot keeps its own tracked state.
                matchListInteractor.markMatchOfTheDayAdRequestTimestampAsTracked(it.forzaAd.requestTimeStamp.time)
            }
            .map { MatchListTrackerEvent.Ad.Impression(it.forzaAd) }
            .subscribe(matchListTrackerEvents)

        // Coupon ads are selected by ad type rather than placement, and no tracked timestamp is
        // recorded for them or for tournament footer ads.
        disposable += actions.ofType<MatchListAction.AdDisplay>()
            .filter { it.forzaAd is ForzaAd.CouponMatchListAd }
            .distinctUntilChanged { action1, action2 ->
                action1.forzaAd.requestTimeStamp == action2.forzaAd.requestTimeStamp
            }
            .map { MatchListTrackerEvent.Ad.Impression(it.forzaAd) }
            .subscribe(matchListTrackerEvents)

        // Calendar odds filter ads record their own tracked timestamp before the impression event
        // is emitted.
        disposable += actions.ofType<MatchListAction.AdDisplay>()
            .filter { it.forzaAd.placement == AdPlacement.CalendarOddsFilter }
            .distinctUntilChanged { action1, action2 ->
                action1.forzaAd.requestTimeStamp == action2.forzaAd.requestTimeStamp
            }
            .doOnNext {
                matchListInteractor.markCalendarOddsFilterAdRequestTimestampAsTracked(it.forzaAd.requestTimeStamp.time)
            }
            .map { MatchListTrackerEvent.Ad.Impression(it.forzaAd) }
            .subscribe(matchListTrackerEvents)

        // Tournament footer impressions are de-duplicated per request timestamp like the other
        // slots.
        disposable += actions.ofType<MatchListAction.AdDisplay>()
            .filter { it.forzaAd.placement == AdPlacement.MatchlistTournamentFooter }
            .distinctUntilChanged { action1, action2 ->
                action1.forzaAd.requestTimeStamp == action2.forzaAd.requestTimeStamp
            }
            .map { MatchListTrackerEvent.Ad.Impression(it.forzaAd) }
            .subscribe(matchListTrackerEvents)
    }

    /**
     * Only active once content is shown, and restarted on each distinct Content state. If deep
     * link generation fails, the item is sent without a deep link, and a new click cancels the
     * pending generation for the previous one.
     */
    private fun subscribeForAddToCalendar() {
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMap {
                // Each emitted pair holds the calendar item and the tracking value chosen from
                // inFollowedSection.
                actions
                    .ofType<MatchListAction.AddToCalendarClick>()
                    .switchMapSingle { click ->
                        deepLinkGenerator.generateShowMatch(click.item.matchId).map { click.item.copy(deepLink = it) }.onErrorResumeNext { Single.just(click.item) }
                            .map { item -> item to getMatchItemTrackingValue(click.inFollowedSection) }
                    }
                    .doOnNext { }
            }
            .subscribe(addToCalendar)
    }

    private fun subscribeForAds() {
        // Every ON_RESUME requests the match list ad first, then waits for the first Success cache
        // result, replayed if already present, for the match-of-the-day and footer requests.
        disposable += lifecycleStream
            .filter { it == Lifecycle.Event.ON_RESUME }
            .doOnNext {
                emitMatchListAdRequest()
            }
            .switchMap {
                // take(1) limits those two requests to one per resume even if the cache updates
                // again. A new resume cancels a wait that has not finished.
                cachedMatchesRelay.ofType<MatchesCacheResult.Success>()
                    .take(1)
                    .doOnNext {
                        emitMatchOfTheDayAdRequest(it)
                        emitTournamentFooterAdRequest(it)
                    }
            }
            .subscribe()
    }

    private fun subscribeForAllCompetitionsClicks() {
        // switchMapCompletable disposes an unfinished flag update when a newer click arrives.
        disposable += actions.ofType<MatchListAction.AllCompetitionsClick>()
            .doOnNext { }
            .switchMapCompletable { matchListInteractor.updateAllCompetitionFlag(it.showAllCompetitions) }
            .subscribe()
    }

    private fun subscribeForCachedMatches() {
        // Feeds cachedMatchesRelay for the whole lifetime of the view model, independent of the
        // lifecycle.
        disposable += matchListInteractor.getCachedMatches(initialState.currentDate).subscribe(cachedMatchesRelay)
    }

    private fun subscribeForCouponClicks() {
        // Navigation is not gated on Content, unlike the click tracking below.
        disposable += actions.ofType<MatchListAction.CouponClick>()
            .map { it.couponId }
            .subscribe(toCouponScreen)
    }

    private fun subscribeForCouponClicksTracking() {
        // Clicks are tracked against the latest distinct Content whose coupon is a Success.
        // Content without a successful coupon is filtered out, so it does not replace the coupon
        // already being used.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .map(MatchListState.Content::couponResult)
            .ofType<CouponResult.Success>()
            .switchMap { couponResult ->
                actions
                    .ofType<MatchListAction.CouponClick>()
                    .map { CouponTrackerEvent.Click(couponResult) }
            }
            .subscribe(couponTrackerEvents)
    }

    private fun subscribeForCouponImpressionTracking() {
        // Only the first visible coupon tag event starts this, because of take(1). After that,
        // every Content state carrying a successful coupon emits an impression, with no
        // de-duplication.
        disposable += trackableEvents
            .filter { filterEmitEventByTag(it, TrackableMatchListAd.CouponAd.tag) }
            .filter { it.item.isVisible }
            .take(1)
            .switchMap {
                state.ofType<MatchListState.Content>()
                    .map { it.couponResult }
                    .ofType<CouponResult.Success>()
                    .map { CouponTrackerEvent.Impression(it) }
            }
            .subscribe(couponTrackerEvents)
    }

    private fun subscribeForCouponToggleNotificationsClicks() {
        // Passes the coupon id and requested flag straight to the interactor with no Content gate.
        disposable += actions.ofType<MatchListAction.CouponToggleNotificationsClick>()
            .doOnNext {
                matchListInteractor.setCouponNotificationsEnabled(it.couponId, it.areNotificationsEnabled)
            }
            .subscribe()
    }

    private fun subscribeForUnfollowMatchClicks() {
        // Shared shape of the follow and mute handlers: clicks count only after content exists. A
        // newer click of the same kind disposes an unfinished call, and a new distinct Content
        // state restarts the inner stream, which also disposes an in-flight call.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.UnfollowMatchClick>()
                    .doOnNext { }
                    .switchMapCompletable { followInteractor.unfollowMatch(it.matchId, getMatchItemTrackingValue(it.inFollowedSection)) }
            }
            .subscribe()
    }

    private fun subscribeForFollowMatchClicks() {
        // The tracking value comes from the bundle's inFollowedSection rather than from the click
        // itself.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.FollowMatchClick>()
                    .doOnNext { }
                    .switchMapCompletable { followInteractor.followMatch(it.matchToFollowBundle, getMatchItemTrackingValue(it.matchToFollowBundle.inFollowedSection)) }
            }
            .subscribe()
    }

    private fun subscribeForUnfollowTeamClicks() {
        // Tracked with the followed or all-tournaments value depending on where the team was
        // clicked.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.UnfollowTeamClick>()
                    .doOnNext { }
                    .switchMapCompletable { followInteractor.unfollowTeam(it.teamId, getMatchItemTrackingValue(it.inFollowedSection)) }
            }
            .subscribe()
    }

    private fun subscribeForFollowTeamClicks() {
        // Follows the team object from the click, with tracking chosen from inFollowedSection.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.FollowTeamClick>()
                    .doOnNext { }
                    .switchMapCompletable { followInteractor.followTeam(it.team, getMatchItemTrackingValue(it.inFollowedSection)) }
            }
            .subscribe()
    }

    private fun subscribeForFollowTournamentClicks() {
        // Tournament follows are always tracked with the all-tournaments value, because false is
        // passed.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.FollowTournamentClick>()
                    .doOnNext { }
                    .switchMapCompletable { followInteractor.followTournament(it.tournament, getMatchItemTrackingValue(false)) }
            }
            .subscribe()
    }

    private fun subscribeForSetNotificationsClicks() {
        // Forwards the match bundle to the notifications screen only once content has been shown.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMap { _ ->
                actions.ofType<MatchListAction.SetNotificationsClick>()
                    .map { it.matchBundle }
                    .doOnNext { }
            }
            .subscribe(toNotificationsScreen)
    }

    private fun subscribeForHideAdClicks() {
        // observeOn moves both the visibility update, keyed by the screen date, and the
        // subscription-screen check off the caller's thread. switchMap drops a pending answer if
        // another hide click arrives.
        disposable += actions.ofType<MatchListAction.HideMatchListAdClick>()
            .observeOn(requestsScheduler)
            .doOnNext {
                matchListInteractor.isMatchListAdVisible(adKey = initialState.currentDate, visible = false)
            }
            .switchMap { showSubscriptionScreenInteractor.shouldShowSubscriptionScreen() }
            .subscribe(toSubscriptionScreen)
    }

    private fun subscribeForInitialDataRequest() {
        // Runs whenever state holds an Init, including the replayed initial value. Because state
        // is serialized, the progress state accepted during Init delivery is queued and delivered
        // once that emission completes.
        disposable += state.ofType<MatchListState.Init>()
            .switchMap { currentState ->
                val dateKey = currentState.currentDate
                // The progress state appears immediately, while the matches request itself waits
                // for the first resume below.
                state.accept(
                    createProgressState(
                        currentDate = dateKey,
                        isLiveSectionExpanded = isFollowedOnly,
                        date = date,
                        today = today,
                        isTodayWithFutureMatches = canShowOdds,
                        isLiveScorePlus = canShowTvListings,
                        isAdBlockDetected = isCalendarMode,
                    )
                )
                // Waits for the first resume, then switches to requestsScheduler and requests
                // matches for the Init state's date.
                lifecycleStream.observeFirstOnResume().observeOn(requestsScheduler).doOnNext {
                    matchListInteractor.emitMatchesRequest(MatchesRequest(dateKey))
                    // Passes !isCalendarMode, which is true outside calendar mode and false inside
                    // it.
                    emitCalendarOddsFilterAdRequest(!isCalendarMode)
                }
            }
            .subscribe()
    }

    private fun subscribeForIntervalRefresh() {
        // Turns each IntervalRefresh into a matches request for the date of the latest distinct
        // Content state.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMap { currentState ->
                actions.ofType<MatchListAction.IntervalRefresh>()
                    .observeOn(requestsScheduler)
                    .doOnNext { matchListInteractor.emitMatchesRequest(MatchesRequest(currentState.currentDate)) }
            }
            .subscribe()

        // Refreshes periodically while the screen is resumed
        disposable += lifecycleStream
            .filter { it == Lifecycle.Event.ON_RESUME }
            .switchMap {
                // map to true plus distinctUntilChanged makes only the first Content after a
                // resume start the timer, so later content updates do not reset it. Since state
                // replays its latest value, existing content starts the timer at resume.
                state.ofType<MatchListState.Content>()
                    .map { true }
                    .distinctUntilChanged()
                    .switchMap {
                        // The first tick comes one minute after start, on interval's default
                        // computation scheduler. takeUntil stops it at ON_PAUSE, and the next
                        // resume starts a new timer.
                        Observable.interval(1, TimeUnit.MINUTES)
                            .doOnNext { actions.accept(MatchListAction.IntervalRefresh(initialState.currentDate)) }
                    }
                    .takeUntil(lifecycleStream.filter { it == Lifecycle.Event.ON_PAUSE })
            }
            .subscribe()
    }

    private fun subscribeForMatchClick() {
        // Match clicks are forwarded only after content exists, re-armed on each distinct Content
        // state.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMap {
                actions.ofType<MatchListAction.MatchClick>()
                    .map { click -> click.item }
            }
            .subscribe(toMatchInfo)
    }

    private fun subscribeForTournamentClick() {
        // Tournament clicks are gated the same way as match clicks.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMap {
                actions.ofType<MatchListAction.TournamentClick>()
                    .map { click -> click.item }
            }
            .subscribe(toTournamentInfo)
    }

    private fun subscribeForMatchListAdClicks() {
        // Opening the ad is ungated and uses the clicked ad.
        disposable += actions.ofType<MatchListAction.MatchListAdClick>()
            .map { it.forzaAd }
            .subscribe(openMatchListAd)

        // The click event carries the ad from the current successful ad result in state, not the
        // ad in the click action.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .map { it.matchListAdHolder.matchListAdResult }
            .ofType<MatchListAdResult.Success>()
            .switchMap { matchListAdResult ->
                actions
                    .ofType<MatchListAction.MatchListAdClick>()
                    .map { MatchListTrackerEvent.Ad.Click(matchListAdResult.forzaAd) }
            }
            .subscribe(matchListTrackerEvents)
    }

    private fun subscribeForMatches() {
        // Each result is mapped with today, canShowOdds, the odds format and the other flags as
        // read at mapping time, and pushed into state. That push triggers all the Content-gated
        // handlers.
        disposable += matchListInteractor.observeMatches(initialState.currentDate)
            .map { matchesResult ->
                mapMatchesResultToState(matchesResult,
                    date = date,
                    today = today,
                    isLiveScorePlus = isCalendarMode,
                    isTodayWithFutureMatches = canShowOdds,
                    oddsFormat = extendedOddsService.oddsFormat.toDomain(),
                    isAdBlockDetected = canShowTvListings
                )
            }
            .subscribe(state)
    }

    private fun subscribeForMuteMatchClicks() {
        // The mute update receives inFollowedSection along with the match id.
        disposable += state.ofType<MatchListState.Content>()
            .distinctUntilChanged()
            .switchMapCompletable { _ ->
                actions.ofType<MatchListAction.MuteMatchClick>()
                    .doOnNext { }
                    .switchMapCompletable { matchListInteractor.updateMuteStatusForMatch(it.matchId, it.inFollowedSection) }
            }
            .subscribe()
    }

    private fun subscribeForOneTimeRequests() {
        // Fires once, on the first resume. Outside calendar mode this passes changeDate true,
        // giving a headers-only odds request. In calendar mode both flags are false, and only
        // isCalendarMode lets the request through.
        disposable += lifecycleStream.observeFirstOnResume()
            .observeOn(requestsScheduler)
            .doOnNext {
                emitOddsRequest(!isCalendarMode, false)
            }
            .subscribe()
    }

    private fun subscribeForOutcomesClicks() {
        // The analytics event with the match id is sent before the outcome is turned into a deep
        // link URL for openOddsUrl.
        disposable += actions.ofType<MatchListAction.SelectOutcome>()
            .doOnNext {
                analyticsEngine.track(BetBuilderMatchOutcomeSelected(matchId = it.chosenOutcome.matchId))
            }
            .map { (chosenOutcome) ->
                extendedOddsService.getOutcomeDeepLinkUrl(
                    matchSourceId = chosenOutcome.matchSourceId,
                    marketSourceId = chosenOutcome.marketSourceId,
                    outcomeSourceId = chosenOutcome.outcome.sourceId
                )
            }
            .subscribe(openOddsUrl)
    }

    private fun subscribeForOutcomesEvents() {
        // addOds and removeOdds run synchronously on the thread that accepted the action.
        disposable += actions.ofType<MatchListAction.SelectOutcome>()
            .doOnNext { matchesOddsInteractor.addOds(it.chosenOutcome) }
            .subscribe()

        // Deselection is handled independently of selection, with no ordering between the two
        // streams.
        disposable += actions.ofType<MatchListAction.DeselectOutcome>()
            .doOnNext { matchesOddsInteractor.removeOdds(it.chosenOutcome) }
            .subscribe()

        // On every resume, each Content state differing from the previous one triggers a full odds
        // request for that state's date. A later resume restarts the stream, so the current
        // content is requested again.
        disposable += lifecycleStream.filter { it == Lifecycle.Event.ON_RESUME }
            .switchMap {
                state.ofType<MatchListState.Content>()
                    .distinctUntilChanged { model1, model2 -> model1 == model2 }
                    .doOnNext { matchesOddsInteractor.emitRequest(OddsRequest(it.currentDate, extendedOddsService.provider, extendedOddsService.isOnlyPrematch(), false)) }
            }
            .subscribe()
    }

    private fun subscribeForRefreshes() {
        // Gated on any state, not only Content. Each refresh requests matches for the date carried
        // by the action, and the coupon refresh flag comes from the state current when the refresh
        // arrived.
        disposable += state
            .distinctUntilChanged()
            .switchMap { currentState ->
                actions.ofType<MatchListAction.RefreshPage>()
                    .observeOn(requestsScheduler)
                    .doOnNext {
                        // The matches request goes out before the coupon refresh, both on
                        // requestsScheduler.
                        matchListInteractor.emitMatchesRequest(MatchesRequest(it.date))
                        // Only sent in Sweden. isRefresh is true when the current state is Content
                        // with a successful coupon.
                        emitCouponRefreshRequest(
                            it.date,
                            (currentState as? MatchListState.Content)?.couponResult is CouponResult.Success
                        )
                    }
            }
            .subscribe()
    }
}
