/*
 * Outcome of one search ad fetch: no ad, an ad with its parsed items, or a failure carrying its
 * cause.
 */
package se.velrivik.livescore.screens.edit_screen.search_ad.interactor

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.Searchable

sealed class SearchAdState {
    object NoAd : SearchAdState()
    data class AdAvailable(
        val ad: ForzaAd.WebViewAd.SearchAd,
        val items: List<Searchable>
    ) : SearchAdState()

    data class Error(val error: Throwable) : SearchAdState()
}
