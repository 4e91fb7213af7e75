package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.MatchlistCellsAd

/**
 * The controller of a match-list day's cells ad (a MatchlistCellsAd: images shown in the match
 * rows; getAd gives it as one, BaseMatchListFragment hands it to its adapter), used by activities/matchlist BaseMatchListFragment: the day page asks for
 * the ad each time it is selected and rebinds its list when the answer comes (getAd is the ad found,
 * null for none), counts its impression through trackImpression and drops it in destroy. The older
 * ad server is not reached (AdController: the answer is no ad), so the rows show no cells ad.
 */
class MatchlistCellsAdController(activity: Activity) :
        AdController<MatchlistCellsAd>(activity, AdPlacement.MATCHLIST_CELLS, listOf(AdConfigType.IMAGE)) {

    /**
     * The cells ad is shown by the match rows themselves (MatchView), not by the controller.
     */
    override fun displayAd(height: Int) = ad != null

    fun destroy() {
        onAdLoaded(null)
    }
}
