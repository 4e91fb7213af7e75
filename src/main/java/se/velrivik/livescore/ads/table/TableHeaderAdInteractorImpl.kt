package se.velrivik.livescore.ads.table

import io.reactivex.Observable
import retrofit2.HttpException
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdNotSupportedException
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.rx.observable.just
import se.velrivik.livescore.utils.rx.observable.logOnError
import java.io.IOException

internal class TableHeaderAdInteractorImpl(
    private val adRepository: AdRepository,
    private val schedulers: SchedulersFactory,
    private val tableOddsService: TableOddsService,
    private val adRequestFactory: AdRequestFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val isDebug: Boolean,
    private val isMultiball: Boolean,
    private val contextualEntity: ContextualEntity,
) : TableHeaderAdInteractor {

    private fun getOdds(ad: ForzaAd.WebViewAd.DefaultWebViewAd): Observable<TableHeaderAdResult> {
        // The multiball flag decides which of the ad's two odds URLs is used.
        val oddsUrl = if (isMultiball) ad.oddsUrlMultiball else ad.oddsUrl
        // An empty URL skips the network call, and the ad is still shown with no rows.
        return if (oddsUrl.isEmpty()) {
            Observable.just(TableHeaderAdResult.AdAvailable(ad, emptyList()))
        } else {
            tableOddsService.getOdds(oddsUrl)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.commonPool())
                .map<TableHeaderAdResult> { table ->
                    TableHeaderAdResult.AdAvailable(
                        ad = ad,
                        rows = table.rows?.map { it.toDomain() } ?: emptyList()
                    )
                }
                .logOnError(tag = "TableHeaderAdInteractor")
                .onErrorReturn { throwable ->
                    when (throwable) {
                        is HttpException,
                        is IOException -> analyticsEngine.track(NetworkError(throwable))
                        else -> analyticsEngine.track(NonFatalError(throwable))
                    }
                    // Returning the ad without rows means a failed odds fetch does not hide an ad
                    // that has already loaded.
                    TableHeaderAdResult.AdAvailable(ad, emptyList())
                }
        }
    }

    private fun TableRowWithOddsRemote.toDomain(): TableRowWithOdds {
        return TableRowWithOdds(
            teamId = teamId,
            outcomeId = outcomeId,
            odds = odds ?: 0.0,
            name = name.orEmpty()
        )
    }

    override fun getAd(
        tournamentId: Long,
        ageGroup: Int?,
    ): Observable<TableHeaderAdResult> {
        // fromCallable defers building the request until subscription, so it runs on the io
        // scheduler set below.
        return Observable.fromCallable {
            adRequestFactory.getAdRequest(
                AdRequestIntent.TournamentTableHeader(
                    contextualEntity = contextualEntity,
                    tournamentId = tournamentId,
                    ageGroup = ageGroup,
                ),
            )
        }
            .subscribeOn(schedulers.io())
            .switchMap { adRepository.getAd(it) }
            .observeOn(schedulers.commonPool())
            .switchMap {
                when (it) {
                    is AdResult.Success -> when (val ad = it.ad) {
                        is ForzaAd.WebViewAd.DefaultWebViewAd -> getOdds(ad)
                        else -> throw AdNotSupportedException(ad)
                    }
                    is AdResult.NoAd -> TableHeaderAdResult.NoAd.just()
                    is AdResult.Error -> TableHeaderAdResult.Error.just()
                }
            }
            .logOnError()
            .onErrorReturn {
                // Debug builds rethrow the error so it surfaces on the stream instead of being
                // turned into Error.
                if (isDebug) throw it
                analyticsEngine.track(NonFatalError(it))
                TableHeaderAdResult.Error
            }
    }
}
