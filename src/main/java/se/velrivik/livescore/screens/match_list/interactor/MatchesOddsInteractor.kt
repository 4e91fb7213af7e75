/*
 * Connects the match list to odds data. Adding or removing a chosen outcome updates
 * MatchesOddsStorage and tracks one analytics event with the match id. Odds loading is driven by
 * pushing OddsRequest values through emitRequest; observeOdds turns each one into a single
 * betting-service call, either headers only or full markets, and maps the HTTP response to an
 * OddsResult. A PublishRelay keeps no values, so requests emitted before anyone subscribes to
 * observeOdds are lost.
 */
package se.velrivik.livescore.screens.match_list.interactor

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import retrofit2.HttpException
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderMatchOutcomeDeselected
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderMatchOutcomeSelected
import se.velrivik.livescore.ad_system.matches_odds.MatchesOddsStorage
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.domain.odds.MatchMarket
import se.velrivik.livescore.multiball.api.BettingService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchesOddsInteractor(
    private val bettingService: BettingService,
    private val schedulers: SchedulersFactory,
    private val matchesOddsStorage: MatchesOddsStorage,
    private val analyticsEngine: AnalyticsEngine,
) {
    /**
     * Odds requests flow only through this relay; a relay cannot carry a terminal event, so
     * observers of the odds stream are never completed from this side.
     */
    private val requestRelay = PublishRelay.create<OddsRequest>()

    fun addOds(chosenOutcome: ChosenOutcome) {
        matchesOddsStorage.addOds(chosenOutcome)
        analyticsEngine.track(BetBuilderMatchOutcomeSelected(chosenOutcome.matchId))
    }

    fun oddsFilterEnabled(enabled: Boolean) = matchesOddsStorage.oddsFilterEnabled(enabled)

    fun observeChosenOdds(): Observable<Set<ChosenOutcome>> = matchesOddsStorage.observeChosenOdds()

    fun observeOdds(): Observable<OddsResult> = requestRelay
        .switchMapSingle {
            val date = it.date
            val oddsProvider = it.oddsProvider
            val onlyPrematch = it.onlyPrematch
            val headersOnly = it.isHeadersOnly
            when (headersOnly) {
                true -> bettingService.getCalendarOddsHeaders(date, oddsProvider, onlyPrematch).map { response ->
                    if (response.isSuccessful) {
                        // The count is parsed from the header, so "12" gives 12, while a missing
                        // or non-numeric value gives 0.
                        val count = response.headers()["x-match-count"]?.toIntOrNull() ?: 0
                        OddsResult.Success.OddsHeaders(count = count)
                    } else {
                        OddsResult.Error(HttpException(response))
                    }
                }

                false -> bettingService.getCalendarOdds(date, oddsProvider, onlyPrematch).map { response ->
                    if (response.isSuccessful) {
                        val count = response.headers()["x-match-count"]?.toIntOrNull() ?: 0
                        // A missing body or market list gives an empty map, and if two holders
                        // share a match id, associate keeps the later one.
                        val matchMarkets: Map<Long, List<MatchMarket>> = response.body()?.matchMarkets?.map { holder -> holder.toDomain() }?.associate { (matchId, markets) -> matchId to markets } ?: emptyMap()
                        OddsResult.Success.Odds(count = count, matchMarkets = matchMarkets)
                    } else {
                        OddsResult.Error(HttpException(response))
                    }
                }
            }
                .subscribeOn(schedulers.io())
                .onErrorReturn {
                    OddsResult.Error(it)
                }
        }

    fun removeOdds(chosenOutcome: ChosenOutcome) {
        matchesOddsStorage.removeOdds(chosenOutcome)
        analyticsEngine.track(BetBuilderMatchOutcomeDeselected(chosenOutcome.matchId))
    }

    fun emitRequest(request: OddsRequest) {
        requestRelay.accept(request)
    }
}
