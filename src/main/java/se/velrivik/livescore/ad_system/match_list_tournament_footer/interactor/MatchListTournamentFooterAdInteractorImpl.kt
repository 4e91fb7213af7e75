/*
 * Turns each request into a map from targeted tournament id to a footer-ad result. emitRequest
 * only feeds a relay; observeResultUpdates drives all the work. For each request it looks up the
 * targeted tournament ids on the io scheduler, fetches one ad per id, combines them, and narrows
 * each result to the footer result type.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.match_list_tournament_footer.MatchListTournamentFooterForbiddenAdException
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdRequest
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.repository.MatchListTournamentFooterRepository
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchListTournamentFooterAdInteractorImpl(
	private val adRequestFactory: AdRequestFactory,
	private val adRepository: AdRepository,
	private val matchListTournamentFooterRepository: MatchListTournamentFooterRepository,
	private val analyticsEngine: AnalyticsEngine,
	private val schedulers: SchedulersFactory
) : MatchListTournamentFooterAdInteractor {

	/**
	 * The relay never terminates and keeps no history, so a request accepted while nobody observes
	 * is lost.
	 */
	private val requests: PublishRelay<MatchListTournamentFooterAdRequest> = PublishRelay.create()

	override fun emitRequest(request: MatchListTournamentFooterAdRequest) {
		requests.accept(request)
	}

	/**
	 * switchMap drops the work for an older request once a newer one arrives, so only the latest
	 * request's results reach observers.
	 */
	override fun observeResultUpdates(): Observable<Map<Long, MatchListTournamentFooterAdResult>> =
		requests.switchMap { request ->
			Observable
				.fromCallable { matchListTournamentFooterRepository.getTargetedTournamentIds(request.matches) }
				.subscribeOn(schedulers.io())
				.switchMap { targetedTournamentIds ->
					if (targetedTournamentIds.isEmpty()) {
						// With no targeted tournaments no ad is fetched, and observers still get
						// an update, an empty map.
						Observable.just(emptyMap())
					} else {
						getAds(targetedTournamentIds).map(::mapToTournaments)
					}
				}
				.onErrorReturn { t: Throwable ->
					Logger.e(t, "observeResultUpdates failed.")
					// Any failure in lookup or fetching ends only this request's inner stream as
					// an empty map, so the outer stream keeps handling later requests.
					emptyMap()
				}
		}

	private fun getAds(tournamentIds: List<Long>): Observable<List<Pair<Long, AdResult>>> {
		val outputs = tournamentIds
			.map { tournamentId ->
				val contextEntity = ContextualEntity(
					tournamentId,
					null,
					ContextEntityType.TOURNAMENT,
					ContextEntityState.NONE
				)
				adRepository.getAd(
					adRequestFactory.getAdRequest(
						adRequestIntent = AdRequestIntent.MatchListTournamentFooter(
							contextualEntity = contextEntity,
							tournamentId = tournamentId
						)
					)
				)
			}
		// zip waits until every ad stream has emitted and pairs results with ids by position, e.g.
		// ids [5, 9] with results [a, b] give [(5, a), (9, b)].
		return Observable.zip(outputs) { items: Array<Any> ->
			tournamentIds.zip(items.map { it as AdResult })
		}
	}

	/**
	 * Duplicate tournament ids collapse in toMap, and the later pair wins.
	 */
	private fun mapToTournaments(results: List<Pair<Long, AdResult>>): Map<Long, MatchListTournamentFooterAdResult> =
		results.map { (tournamentId: Long, result: AdResult) ->
			tournamentId to when (result) {
				is AdResult.NoAd -> MatchListTournamentFooterAdResult.NoAd
				is AdResult.Error -> MatchListTournamentFooterAdResult.Error.Ad(result.error)
				is AdResult.Success -> {
					val forzaAd = result.ad
					// Only web-view ads are accepted; any other successful ad is tracked as a
					// non-fatal error and returned as an ad error.
					if (forzaAd !is ForzaAd.WebViewAd) {
						val error = MatchListTournamentFooterForbiddenAdException(forzaAd)
						analyticsEngine.track(NonFatalError(error = error))
						MatchListTournamentFooterAdResult.Error.Ad(error)
					} else {
						MatchListTournamentFooterAdResult.Success(forzaAd)
					}
				}
			}
		}.toMap()
}
