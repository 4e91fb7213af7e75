/*
 * Turns match list ad requests into a stream of match list ad results. emitRequest pushes each
 * request into a relay that holds the latest one. observeResultUpdates filters those requests,
 * asks the repository for a banner for each one that passes, and maps the repository's answer onto
 * the match list result types. A newer request replaces the load for the previous one, so results
 * reaching subscribers come from the most recent accepted request.
 */
package se.velrivik.livescore.screens.calendar.match_list_ad.interactor

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.MatchListDay
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.screens.calendar.match_list_ad.MatchListForbiddenAd
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class MatchListAdInteractorImpl(
        private val adRepository: AdRepository,
        private val adRequestFactory: AdRequestFactory
) : MatchListAdInteractor {

    /**
     * A BehaviorRelay keeps the latest request, so a subscriber that arrives after emitRequest
     * still receives it. A relay never signals error or completion, so the request stream itself
     * does not end.
     */
    private val requests: BehaviorRelay<MatchListAdRequest> = BehaviorRelay.create()

    override fun emitRequest(request: MatchListAdRequest) {
        requests.accept(request)
    }

    override fun observeResultUpdates(): Observable<MatchListAdResult> =
            requests.filter(ListDayFilter)
                    .switchMap { (matchListDay, localDate) ->
                        Timber.d("MatchListAdRequest. MatchListDay = $matchListDay. Date = $localDate.")
                        // Every inner result is logged together with the request date, and errors
                        // are logged at error level.
                        getMatchListAd(matchListDay)
                                .doOnNext { result ->
                                    when (result) {
                                        is MatchListAdResult.Success -> Timber.d("MatchListAdResult.Success: ${result::class.java}. Date = $localDate.")
                                        MatchListAdResult.NoAd -> Timber.d("MatchListAdResult.NoAd.  Date = $localDate.")
                                        is MatchListAdResult.Error -> Timber.e("MatchListAdResult.Error: ${result}. Date = $localDate.")
                                    }.exhaustive
                                }
                    }

    /**
     * Builds the banner request for the given day through the factory and maps each AdResult. NoAd
     * becomes NoAd and Error becomes Error.Ad carrying the same error. AdAvailable becomes Success
     * or an error, depending on the ad's type.
     */
    private fun getMatchListAd(matchListDay: MatchListDay): Observable<MatchListAdResult> =
            adRepository.getAd(adRequestFactory.getMatchListBannerRequest(matchListDay))
                    .map { adResult ->
                        Timber.d("AdResult. MatchListDay = $matchListDay. AdResult = $adResult.")
                        when (adResult) {
                            is AdResult.NoAd -> MatchListAdResult.NoAd
                            is AdResult.AdAvailable -> {
                                val ad = adResult.ad
                                // A refused ad is wrapped in MatchListForbiddenAd and emitted as a
                                // value rather than thrown, so the stream keeps running.
                                when (ad) {
                                    is ForzaAd.VideoAd,
                                    is ForzaAd.BannerAd,
                                    is ForzaAd.ClickableAd.WebViewAd.DefaultWebViewAd,
                                    is ForzaAd.ClickableAd.ImageAd,
                                    is ForzaAd.ProgrammaticAd -> MatchListAdResult.Success(ad)
                                    // Any other ad type is not supported in the match list
                                    else -> MatchListAdResult.Error.Unknown(MatchListForbiddenAd(ad))
                                }.exhaustive
                            }
                            is AdResult.Error -> MatchListAdResult.Error.Ad(adResult.error)
                        }.exhaustive
                    }

    /**
     * Stateless predicate. Requests whose day is ANOTHER_DAY never reach the repository and
     * produce no result.
     */
    private object ListDayFilter : Predicate<MatchListAdRequest> {

        override fun test(t: MatchListAdRequest): Boolean =
                t.matchListDay != MatchListDay.ANOTHER_DAY
    }
}
