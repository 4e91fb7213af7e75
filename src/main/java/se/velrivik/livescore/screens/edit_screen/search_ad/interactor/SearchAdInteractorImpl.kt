/*
 * Fetches the ad for the search placement and maps its result to a SearchAdState stream. getAd
 * builds the request on subscription and asks the repository for the ad. On success it requires a
 * SearchAd, whose embedded JSON buildItems parses into Searchables through createDomainTopHit. Any
 * exception in that chain is tracked and becomes an Error state, except in debug builds, where it
 * is rethrown.
 */
package se.velrivik.livescore.screens.edit_screen.search_ad.interactor

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdNotSupportedException
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.search_ad.SearchAdItemList
import se.velrivik.livescore.screens.edit_screen.search_ad.createDomainTopHit

internal class SearchAdInteractorImpl(
    private val adRepository: AdRepository,
    private val objectMapper: ObjectMapper,
    private val schedulers: SchedulersFactory,
    private val adRequestFactory: AdRequestFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : SearchAdInteractor {

    private fun buildItems(json: String): List<Searchable> {
        // If readValue cannot parse the JSON, it throws out of map in getAd and the error is
        // handled by onErrorReturn.
        objectMapper.readValue(json, SearchAdItemList::class.java).let { items ->
            return items.results.map { createDomainTopHit(it.entity, items.urlTemplates) }
        }
    }

    override fun getAd(): Observable<SearchAdState> {

        // fromCallable calls getAdRequest again on each subscription, not when getAd is called.
        return Observable.fromCallable {
            adRequestFactory.getAdRequest(AdRequestIntent.Search)
        }.switchMap {
            // observeOn(io) runs the mapping, including the JSON parsing, on the io scheduler.
            adRepository.getAd(it).observeOn(schedulers.io()).map { adResult ->
                when (adResult) {
                    is AdResult.Success -> {
                        val ad = adResult.ad
                        // Any other ad type is thrown inside map, so it reaches onErrorReturn as
                        // an Error state, not NoAd.
                        if (ad !is ForzaAd.WebViewAd.SearchAd) {
                            throw AdNotSupportedException(ad, AdPlacement.Search)
                        }
                        SearchAdState.AdAvailable(ad, buildItems(ad.itemsJsonMultiball))
                    }
                    is AdResult.NoAd -> {
                        SearchAdState.NoAd
                    }
                    is AdResult.Error -> {
                        SearchAdState.Error(adResult.error)
                    }
                }
            }.onErrorReturn { error ->
                if (buildInfo.isDebug) {
                    // Throwing from onErrorReturn ends the stream with that error in debug builds
                    // instead of emitting a state.
                    throw error
                } else {
                    analyticsEngine.track(NonFatalError(error))
                    SearchAdState.Error(error)
                }
            }
        }
    }
}
