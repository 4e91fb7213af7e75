package se.velrivik.livescore.activities.search

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

/**
 * The search screen's ad row, as SearchAdBinding drives it: it shows each ad state it is given and
 * reports the ad whose item the user tapped.
 */
interface SearchAdView {
    fun consumeAdResult(searchAdState: SearchAdState)

    val searchItemClicks: Observable<ForzaAdContract>
}
