/*
 * Builds the match-list screen's data stream for one date and forwards the screen's requests to
 * the ad, coupon, odds, TV-listings and mute helpers. Most request methods pass their argument
 * straight to a helper, and the mark-as-tracked and coupon-notification calls run on the IO
 * scheduler without returning anything. Match requests go into a relay that drives a network
 * fetch. Each fetch result is merged with the date's cache into one matches result. observeMatches
 * joins that result with filters, followed items, notifications, mutes, ads, odds and TV listings
 * through nested latest-value combines into one ResultBundle, which is rebuilt whenever any input
 * changes.
 */
package se.velrivik.livescore.screens.match_list.interactor

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponMatchesRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponRefreshRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor.MatchListTournamentFooterAdInteractor
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdRequest
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.multiball.persistence.calendar_settings.CalendarRepository
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.mapToTeamsAndTournaments
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.unwrapResultToList
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.getDurationSinceLastVisitedTime
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdRequest
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdRequest
import se.velrivik.livescore.screens.match_list.repository.MatchListRepository
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult
import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult
import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.tv_listings.CalendarTvListingsRequest
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult
import se.velrivik.livescore.tv_listings.TvListingsInteractor
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value
import timber.log.Timber

/**
 * Holds no state of its own except the matches request relay, so one instance serves every date
 * that observeMatches is called with.
 */
internal class MatchListInteractorImpl(
    private val matchListAdInteractor: MatchListAdInteractor,
    private val couponInteractor: CouponInteractor,
    private val matchListTournamentFooterAdInteractor: MatchListTournamentFooterAdInteractor,
    private val matchOfTheDayAdInteractor: MatchOfTheDayAdInteractor,
    private val tvListingsBannerAdInteractor: AdInteractor,
    private val calendarOddsFilterAdInteractor: CalendarOddsFilterAdInteractor,
    private val muteInteractor: MuteInteractor,
    private val calendarRepository: CalendarRepository,
    private val matchListRepository: MatchListRepository,
    private val followedItemsRepository: FollowedItemsRepository,
    private val notificationsDataSource: NotificationSubscriptionsDataSource,
    private val tvListingsInteractor: TvListingsInteractor,
    private val dataSettings: DataSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val matchListFilterInteractor: MatchListFilterInteractor,
    private val matchesOddsInteractor: MatchesOddsInteractor,
) : MatchListInteractor {

    /**
     * A PublishRelay keeps no past values and does not end on errors, so a request emitted before
     * observeNetworkResult is subscribed is lost; the network stream then starts only from the
     * repository's last network state.
     */
    private val matchesRequestRelay = PublishRelay.create<MatchesRequest>()

    /**
     * Forwards the request to the ad helper; the result comes back through the match-list ad
     * stream that observeMatches combines.
     */
    override fun emitMatchListAdRequest(request: MatchListAdRequest) {
        matchListAdInteractor.emitRequest(request)
    }

    override fun emitCalendarOddsFilterAdRequest() {
        calendarOddsFilterAdInteractor.emitRequest()
    }

    override fun emitCouponMatchesRequest(request: CouponMatchesRequest) {
        couponInteractor.emitMatchesRequest(request)
    }

    override fun emitCouponRefreshRequest(request: CouponRefreshRequest) {
        couponInteractor.emitCouponRefreshRequest(request)
    }

    /**
     * Sends the request into the relay, where switchMap in observeNetworkResult turns it into a
     * network fetch for the request's date.
     */
    override fun emitMatchesRequest(request: MatchesRequest) {
        matchesRequestRelay.accept(request)
    }

    override fun emitMatchesOddsRequest(request: OddsRequest) {
        matchesOddsInteractor.emitRequest(request)
    }

    /**
     * Runs on the IO scheduler as fire-and-forget work, wrapping the raw Long in EpochTimeMillis;
     * the caller gets no completion or error signal.
     */
    override fun markMatchListAdRequestTimestampAsTracked(timestamp: Long) {
        schedulers.io().scheduleDirect {
            matchListAdInteractor.markAdRequestTimestampAsTracked(EpochTimeMillis(timestamp))
        }
    }

    override fun markCalendarOddsFilterAdRequestTimestampAsTracked(timestamp: Long) {
        schedulers.io().scheduleDirect {
            calendarOddsFilterAdInteractor.markAdRequestTimestampAsTracked(EpochTimeMillis(timestamp))
        }
    }

    /**
     * Stores visibility for the given date; observeMatches reads it back through
     * observeMatchAdVisibility for the same date and passes it on as isMatchListAdVisible.
     */
    override fun isMatchListAdVisible(date: String, isVisible: Boolean) {
        calendarRepository.updateMatchAdVisibility(date, isVisible)
    }

    override fun emitMatchOfTheDayAdRequest(request: MatchOfTheDayAdRequest) {
        matchOfTheDayAdInteractor.emitRequest(request)
    }

    override fun markMatchOfTheDayAdRequestTimestampAsTracked(timestamp: Long) {
        schedulers.io().scheduleDirect {
            matchOfTheDayAdInteractor.markAdRequestTimestampAsTracked(EpochTimeMillis(timestamp))
        }
    }

    override fun emitMatchListTournamentFooterAdRequest(request: MatchListTournamentFooterAdRequest) {
        matchListTournamentFooterAdInteractor.emitRequest(request)
    }

    /**
     * Always uses the fixed TvListingsBanner intent; the answer arrives on the banner stream
     * observed in observeMatches.
     */
    override fun emitTvListingsBannerAdRequest() {
        tvListingsBannerAdInteractor.emitAdRequest(AdRequestIntent.TvListingsBanner)
    }

    override fun emitTvListingsRequest(request: CalendarTvListingsRequest) {
        tvListingsInteractor.emitCalendarRequest(request)
    }

    /**
     * The returned Completable does nothing until the caller subscribes to it.
     */
    override fun updateAllCompetitionFlag(isOn: Boolean): Completable {
        return calendarRepository.updateAllCompetitionsFlag(isOn)
    }

    override fun updateSelectedGender(gender: Sex): Completable {
        return calendarRepository.updateSelectedGender(gender)
    }

    /**
     * Runs on the IO scheduler without a return value, so a failure inside the coupon helper is
     * not reported to the caller.
     */
    override fun setCouponNotificationsEnabled(couponId: String, notificationsEnabled: Boolean) {
        schedulers.io().scheduleDirect {
            couponInteractor.setCouponNotificationsEnabled(couponId, notificationsEnabled)
        }
    }

    /**
     * The Boolean only chooses the subscription-type value handed to toggleMuteMatch: true sends
     * CALENDAR_FOLLOWED_TOURNAMENTS and false sends CALENDAR_ALL_TOURNAMENTS.
     */
    override fun updateMuteStatusForMatch(matchId: Long, shouldBeMuted: Boolean): Completable {
        val subscriptionType = if (shouldBeMuted) {
            Value.CALENDAR_FOLLOWED_TOURNAMENTS.value
        } else {
            Value.CALENDAR_ALL_TOURNAMENTS.value
        }

        return muteInteractor.toggleMuteMatch(matchId, subscriptionType)
    }

    /**
     * Takes only the first cache emission. singleOrError fails if the stream completes empty, and
     * that failure, like any other, is logged and turned into Error.Unknown, so the Single never
     * ends in error.
     */
    override fun getCachedMatches(currentDate: String): Single<MatchesCacheResult> {
        return matchListRepository.observeMatchesCache(currentDate)
            .take(1L)
            .singleOrError()
            .doOnError { Timber.d(it) }
            .onErrorReturn { MatchesCacheResult.Error.Unknown(it) }
    }

    /**
     * Duration.toMinutes truncates, so the threshold comparison is strict on whole minutes: 10 min
     * 59 s gives 10 and false, while 11 min gives true.
     */
    override fun needToScrollUp(): Single<Boolean> {
        return Single.fromCallable {
            dataSettings.getDurationSinceLastVisitedTime().toMinutes() > SCROLL_UP_THRESHOLD_IN_MINUTES
        }.subscribeOn(schedulers.io())
    }

    /**
     * combineLatest emits only once every source has emitted at least once. The sources given
     * startWith values cannot hold back the first bundle, but the ones without a start value can.
     * These include the update interval, filters, followed items, notifications, mutes, the
     * match-list, match-of-the-day and odds-filter ads, ad visibility and chosen odds, and each
     * must emit before anything appears.
     */
    override fun observeMatches(currentDate: String): Observable<ResultBundle> {
        val updateIntervalValues = matchListRepository.observeUpdateIntervalValue()

        val mergedResults = mergedNetworkAndCacheMatches(currentDate)

        // Starts with Idle so that a missing TV-listings answer does not block the data holder.
        val tvListingsUpdates = tvListingsInteractor.observeCalendarTvListings()
            .startWith(CalendarTvListingsResult.Idle)
            .subscribeOn(schedulers.commonPool())
            .observeOn(schedulers.commonPool())

        // Inputs are grouped into holders and then combined again. This keeps each combine within
        // RxJava's fixed-arity overloads while nearly twenty sources feed one result.
        val dataHolderObservable = Observables.combineLatest(
            updateIntervalValues,
            mergedResults,
            tvListingsUpdates,
            { updateIntervalValue: Long, matchesResult: MergedMatchesResult, tvListingsResult: CalendarTvListingsResult ->
                DataHolder(
                    updateIntervalValue,
                    matchesResult,
                    tvListingsResult
                )
            }
        )

        // Any change to a filter, the all-competitions flag, gender, followed-teams flag or
        // postponed flag rebuilds the whole FiltersHolder with the latest values of the other
        // four.
        val filtersHolderUpdates = Observables.combineLatest(
            matchListFilterInteractor.observeSelectedFilters(),
            calendarRepository.observeAllCompetitionFlag(),
            calendarRepository.observeSelectedGenderChanges(),
            calendarRepository.observeShowAllFollowedTeamsFlag(),
            calendarRepository.observeShowPostponedMatchesFlag()
        ) { selectedFilters, allCompetitionFlag, selectedGender,
            showAllFollowedTeams, showPostponedMatches ->
            FiltersHolder(
                selectedFilters = selectedFilters,
                showAllCompetitions = allCompetitionFlag,
                selectedGender = selectedGender,
                showAllFollowedTeams = showAllFollowedTeams,
                showPostponedMatches = showPostponedMatches
            )
        }

        // The mapping helper receives the analytics engine, and its output is moved onto the
        // common pool before it is combined.
        val followedTeamsAndTournaments =
            followedItemsRepository.observeFollowedItems().mapToTeamsAndTournaments(analyticsEngine)
                .observeOn(schedulers.commonPool())

        val followedMatchesList = followedItemsRepository.observeFollowedMatches().unwrapResultToList(analyticsEngine)
            .observeOn(schedulers.commonPool())

        // Joins followed teams and tournaments with the ids of followed matches; both must have
        // emitted before any FollowedHolder appears.
        val followedHolderUpdates = Observables.combineLatest(
            followedTeamsAndTournaments,
            followedMatchesList,
            { teamsAndTournaments: Pair<List<Team>, List<Tournament>>, matchesIds: List<Long> ->
                FollowedHolder(
                    teamsAndTournaments,
                    matchesIds
                )
            }
        )

        // Pairs notification subscriptions with muted match ids; a change in either rebuilds the
        // holder.
        val notificationsAndMutesHolderUpdates = Observables.combineLatest(
            notificationsDataSource.observeAllMatchListEntitiesWithNotifications(),
            dataSettings.observeMutedMatches(),
            { entities: MatchListEntitiesWithNotifications, mutedMatches: List<Long> ->
                NotificationsHolder(
                    entities,
                    mutedMatches
                )
            }
        )

        // Starts with NoCoupon so the ads holder is not held back while no coupon result has
        // arrived.
        val couponUpdates = couponInteractor.observeCouponResultUpdates()
            .subscribeOn(schedulers.commonPool())
            .startWith(CouponResult.NoCoupon)

        val matchListAdUpdates = matchListAdInteractor.observeResultUpdates()

        // Footer ad results are keyed by a Long, and the empty map lets the ads holder emit before
        // any footer ad has loaded.
        val tournamentFooterAds =
            matchListTournamentFooterAdInteractor.observeResultUpdates()
                .startWith(emptyMap<Long, MatchListTournamentFooterAdResult>())
                .subscribeOn(schedulers.commonPool())
                .observeOn(schedulers.commonPool())

        val matchOfTheDayAdUpdates = matchOfTheDayAdInteractor.observeResultUpdates()

        // NoAd is the start value until the banner helper produces a result.
        val tvListingsBannerAdUpdates = tvListingsBannerAdInteractor.observeAds()
            .startWith(AdResult.NoAd)

        val calendarOddsFilterAdUpdates = calendarOddsFilterAdInteractor.observeResultUpdates()

        // Visibility is read for currentDate only, matching what isMatchListAdVisible stores for
        // that date.
        val matchListAdVisible = calendarRepository.observeMatchAdVisibility(currentDate)

        val adsHolderUpdates = Observables.combineLatest(
            couponUpdates,
            matchListAdUpdates,
            tournamentFooterAds,
            matchOfTheDayAdUpdates,
            tvListingsBannerAdUpdates,
            calendarOddsFilterAdUpdates,
            matchListAdVisible,
            { couponResult: CouponResult,
                matchList: MatchListAdHolder,
                tournamentFooter: Map<Long, MatchListTournamentFooterAdResult>,
                matchOfTheDay: MatchOfTheDayAdHolder,
                tvListingsBannerAd: AdResult,
                calendarOddsFilterAd: CalendarOddsFilterAdHolder,
                showMatchAd: Boolean ->
                AdsHolder(
                    couponResult = couponResult,
                    matchListAdHolder = matchList,
                    matchListTournamentFooterAdResults = tournamentFooter,
                    matchOfTheDayAdHolder = matchOfTheDay,
                    tvListingsBannerAdResult = tvListingsBannerAd,
                    calendarOddsFilterAdHolder = calendarOddsFilterAd,
                    isMatchListAdVisible = showMatchAd
                )
            }
        )

        // Init stands in until the first odds arrive, but chosenOdds has no start value, so the
        // odds holder still waits for it.
        val oddsUpdates = matchesOddsInteractor.observeOdds()
            .startWith(OddsResult.Init)
            .observeOn(schedulers.commonPool())

        val chosenOdds = matchesOddsInteractor.observeChosenOdds()
            .observeOn(schedulers.commonPool())

        val oddsHolderUpdates = Observables.combineLatest(
            oddsUpdates,
            chosenOdds,
            { result: OddsResult, chosen: Set<ChosenOutcome> -> OddsHolder(result, chosen) }
        )

        // Every emission of any of the six holders produces a new ResultBundle. currentDate is
        // captured from the parameter, not taken from a stream.
        return Observables.combineLatest(
            dataHolderObservable,
            filtersHolderUpdates,
            followedHolderUpdates,
            notificationsAndMutesHolderUpdates,
            adsHolderUpdates,
            oddsHolderUpdates,
            { dataHolder: DataHolder,
                filters: FiltersHolder,
                followed: FollowedHolder,
                notifications: NotificationsHolder,
                ads: AdsHolder,
                odds: OddsHolder ->
                Timber.d("observeMatches combine function call. date = $currentDate")

                ResultBundle(
                    adsHolder = ads,
                    updateInterval = dataHolder.updateIntervalValue,
                    currentDate = currentDate,
                    showAllCompetitions = filters.showAllCompetitions,
                    followedTeamsAndTournaments = followed.teamsAndTournaments,
                    followedMatchesIds = followed.matchesIds,
                    mergedMatchesResult = dataHolder.matchesResult,
                    matchListEntitiesWithNotifications = notifications.entities,
                    mutedMatchIds = notifications.mutedMatchIds,
                    showAllFollowedTeamsFlag = filters.showAllFollowedTeams,
                    showPostponedMatchesFlag = filters.showPostponedMatches,
                    selectedFilters = filters.selectedFilters,
                    tvListingsResult = dataHolder.tvListingsResult,
                    matchesOdds = odds.result,
                    chosenOdds = odds.chosen,
                    selectedGender = filters.selectedGender
                )
            }
        )
    }

    /**
     * The cache decides the outcome and the network only adds status. For example, cache Success
     * with a network Http error gives Success.NetworkHttpError that still carries the cached list
     * and TV-listings count. EmptyCache gives Error.EmptyCache whatever the network says. A cache
     * Unknown error with network Success gives Error.Unknown carrying the network's list.
     */
    private fun mergedNetworkAndCacheMatches(currentDate: String): Observable<MergedMatchesResult> {
        return Observables.combineLatest(
            matchListRepository.observeMatchesCache(currentDate)
                .observeOn(schedulers.commonPool()),
            observeNetworkResult()
        ) { cacheResult, networkResult ->
            when (cacheResult) {
                is MatchesCacheResult.Success -> when (networkResult) {
                    is MatchesNetworkResult.Error.Unknown -> MergedMatchesResult.Success.NetworkUnknown(
                        list = cacheResult.list,
                        tvListingsCount = cacheResult.tvListingsCount,
                        error = networkResult.error
                    )
                    is MatchesNetworkResult.Error.Http -> MergedMatchesResult.Success.NetworkHttpError(
                        list = cacheResult.list,
                        tvListingsCount = cacheResult.tvListingsCount,
                        error = networkResult.error
                    )
                    is MatchesNetworkResult.Error.Io -> MergedMatchesResult.Success.NetworkIoError(
                        list = cacheResult.list,
                        tvListingsCount = cacheResult.tvListingsCount,
                        error = networkResult.error
                    )
                    is MatchesNetworkResult.Success,
                    MatchesNetworkResult.SuccessMarker -> MergedMatchesResult.Success.NetworkSuccess(
                        list = cacheResult.list,
                        tvListingsCount = cacheResult.tvListingsCount
                    )
                }.exhaustive

                is MatchesCacheResult.Error.EmptyCache -> MergedMatchesResult.Error.EmptyCache(
                    error = cacheResult.error
                )

                is MatchesCacheResult.Error.Unknown -> when (networkResult) {
                    is MatchesNetworkResult.Success -> MergedMatchesResult.Error.Unknown(
                        list = networkResult.list,
                        tvListingsCount = networkResult.tvListingsCount,
                        error = cacheResult.error
                    )
                    // With a failed cache and no network list, the result is an error with an
                    // empty list and a count of 0, keeping the cache's error.
                    MatchesNetworkResult.SuccessMarker,
                    is MatchesNetworkResult.Error.Unknown,
                    is MatchesNetworkResult.Error.Http,
                    is MatchesNetworkResult.Error.Io -> MergedMatchesResult.Error.Unknown(
                        list = emptyList(),
                        tvListingsCount = 0,
                        error = cacheResult.error
                    )
                }.exhaustive
            }.exhaustive
        }
    }

    /**
     * switchMap drops the fetch still in progress when a new request arrives, so only the latest
     * date's result flows on. startWith the last network state lets the merge emit before any
     * request is made. The request is destructured by its first component, which is used as the
     * date.
     */
    private fun observeNetworkResult(): Observable<MatchesNetworkResult> {
        return matchesRequestRelay
            .switchMap { (currentDate) -> matchListRepository.getMatchesFromNetwork(currentDate) }
            .startWith(matchListRepository.lastNetworkState())
    }

    companion object {
        /**
         * Number of whole minutes since the last visit that must be exceeded before needToScrollUp
         * returns true.
         */
        private const val SCROLL_UP_THRESHOLD_IN_MINUTES = 10L
    }

}
