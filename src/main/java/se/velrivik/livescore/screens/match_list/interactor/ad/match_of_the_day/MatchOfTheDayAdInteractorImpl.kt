/*
 * Turns match-list requests into match-of-the-day ad results, each paired with an
 * impression-tracking status. A request pushed through emitRequest is looked up in
 * observeAdResultUpdates: the first popular match id for its date is found in the request's match
 * list, and the ad interactor is asked for the placement that fits the day. Failures along that
 * path are tracked as non-fatal and emitted as Error results, so the stream does not end.
 * observeResultUpdates joins those results with the last tracked impression time, so callers must
 * subscribe there before emitting requests.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import arrow.core.Either
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.ad_system.model.toMatchAdProperties
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.ads.MatchListDay
import se.velrivik.livescore.domain.toContextualEntity
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler
import se.velrivik.livescore.utils.rx.observable.just

/**
 * Impression bookkeeping comes from the delegated handler, which supplies the tracked request-time
 * stream read in observeResultUpdates.
 */
class MatchOfTheDayAdInteractorImpl(
    private val popularMatchesRepository: PopularMatchesRepository,
    private val adInteractor: AdInteractor,
    private val analyticsEngine: AnalyticsEngine
) : MatchOfTheDayAdInteractor, AdImpressionStatusHandler by AdImpressionStatusHandler.delegate() {

    /**
     * A publish relay replays nothing, so requests emitted while nobody observes are dropped, and
     * it never terminates, so one failed lookup cannot block later requests.
     */
    private val requestRelay = PublishRelay.create<MatchOfTheDayAdRequest>()

    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun buildMatchOfTheDayAdResult(result: AdResult, matchOfTheDayId: Long) =
            when (result) {
                is AdResult.Success -> {
                    // The cast assumes this placement returns only a default web-view ad; any
                    // other ad type throws ClassCastException inside the map, which onErrorReturn
                    // turns into an Error result.
                    val ad = result.ad as ForzaAd.WebViewAd.DefaultWebViewAd
                    MatchOfTheDayAdResult.Success(ad, matchOfTheDayId)
                }
                is AdResult.Error -> MatchOfTheDayAdResult.Error(result.error)
                AdResult.NoAd -> MatchOfTheDayAdResult.NoAd
            }

    internal fun createMatchOfTheDayException(request: MatchOfTheDayAdRequest, list: List<Long>): MatchOfTheDayException {
        // For match ids 7 and 9 this yields "Matches: [7, ...]. "; an empty list leaves the sample
        // out of the message.
        val matchSample = request.matches.takeIf { it.isNotEmpty() }?.let { "Matches: [${it.first().id}, ...]. " }
                ?: ""

        return MatchOfTheDayException(
                """Can't find match of the day in match list. 
                |Popular match ids: $list. 
                |Match list size: ${request.matches.size}. ${matchSample}Date: ${request.date}, 
                |match list day: ${request.matchListDay.name}
            """.trimMargin()
        )
    }

    /**
     * Maps the list day to its placement, requests the ad for that match, and keeps the popular
     * match id on success.
     */
    internal fun getMatchOfTheDayAd(day: MatchListDay, properties : MatchAdProperties, entity: ContextualEntity, matchOfTheDayId: Long): Observable<MatchOfTheDayAdResult> =
            when (day) {
                MatchListDay.TODAY -> AdPlacement.MatchOfTheDay.Today
                MatchListDay.YESTERDAY -> AdPlacement.MatchOfTheDay.Yesterday
                MatchListDay.TOMORROW -> AdPlacement.MatchOfTheDay.Tomorrow

                // observeAdResultUpdates filters out ANOTHER_DAY first, so only a direct call
                // reaches this throw, and it happens before any ad request.
                MatchListDay.ANOTHER_DAY -> throw RuntimeException("Wrong day for Match of the day!")
            }.let {
                adInteractor.getAd(AdRequestIntent.MatchOfTheDay(entity, properties, it))
            }.map {
                buildMatchOfTheDayAdResult(it, matchOfTheDayId)
            }

    /**
     * switchMap drops the lookup for an older request when a newer one arrives, so only the latest
     * list's ad is emitted.
     */
    private fun observeAdResultUpdates(): Observable<MatchOfTheDayAdResult> =
            requestRelay.filter { it.matchListDay != MatchListDay.ANOTHER_DAY }
                .switchMap { request ->
                    popularMatchesRepository
                            .getPopularMatchIds(date = request.date)
                            .flatMapObservable { listEither ->
                                when (listEither) {
                                    is Either.Right -> {
                                        val popularMatchIds = listEither.b
                                        // Only the first popular id is used; an empty list makes
                                        // first() throw NoSuchElementException outside the try,
                                        // which also ends up as a tracked Error result.
                                        val popularMatchId = popularMatchIds.first()
                                        // A missing match is rethrown with the ids, list size and
                                        // day in the message, so the non-fatal report shows why
                                        // the lookup failed.
                                        val match = try {
                                            request.matches.first { it.id == popularMatchId }
                                        } catch (e: NoSuchElementException) {
                                            throw createMatchOfTheDayException(request, popularMatchIds)
                                        }
                                        val entity = match.toContextualEntity()

                                        getMatchOfTheDayAd(request.matchListDay, match.toMatchAdProperties(), entity, popularMatchId)
                                    }

                                    is Either.Left -> Observable.just<MatchOfTheDayAdResult>(MatchOfTheDayAdResult.Error(listEither.a))
                                }
                            }
                            .onErrorReturn {
                                // Errors are reported as non-fatal before becoming an Error result;
                                // caught per request, so later requests still get results.
                                analyticsEngine.track(NonFatalError(it))
                                MatchOfTheDayAdResult.Error(it)
                            }
                }
                .startWith(MatchOfTheDayAdResult.NoAd)

    override fun emitRequest(request: MatchOfTheDayAdRequest) = requestRelay.accept(request)

    /**
     * startWith NoAd gives the result side an initial value, so combineLatest emits as soon as a
     * tracked time arrives, and every new time or result emits again.
     */
    override fun observeResultUpdates(): Observable<MatchOfTheDayAdHolder> =
            Observable.combineLatest(
                    trackedAdImpressionRequestTime(),
                    observeAdResultUpdates(),
                    BiFunction { time: EpochTimeMillis, adResult: MatchOfTheDayAdResult ->
                        val status = if (adResult is MatchOfTheDayAdResult.Success && time == adResult.ad.requestTimeStamp) {
                            // For example, an ad requested at 1000 with a tracked time of 1000 is
                            // TRACKED; a newer ad at 2000 stays NEED_TO_TRACK until the tracked
                            // time becomes 2000.
                            AdImpressionStatus.TRACKED
                        } else {
                            // NoAd and Error results always land here, since they carry no
                            // timestamp.
                            AdImpressionStatus.NEED_TO_TRACK
                        }

                        MatchOfTheDayAdHolder(status, adResult)
                    }
            )
}
