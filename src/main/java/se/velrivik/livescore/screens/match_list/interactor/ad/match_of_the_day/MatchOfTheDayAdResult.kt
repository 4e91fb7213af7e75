/*
 * Outcome of one lookup: a failure, no ad, or the web-view ad with its popular match id.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class MatchOfTheDayAdResult {
    data class Error(val error: Throwable) : MatchOfTheDayAdResult()

    object NoAd : MatchOfTheDayAdResult()

    data class Success(val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
                       val matchOfTheDayId: Long) : MatchOfTheDayAdResult()
}
