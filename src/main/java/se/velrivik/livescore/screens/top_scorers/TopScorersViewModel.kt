package se.velrivik.livescore.screens.top_scorers

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState

interface TopScorersViewModel {
    val data: Observable<TopScorersState>
    val adState: Observable<TopScorersAdState>
    /** The ads shown, one per load, for impression tracking. */
    val ads: Observable<ForzaAd.NativeAd>

    fun updateSortOrder(sortOrderType: SortOrderType)
}
