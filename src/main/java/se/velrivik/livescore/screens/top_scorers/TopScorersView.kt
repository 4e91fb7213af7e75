package se.velrivik.livescore.screens.top_scorers

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState

interface TopScorersView {
    /** The sort order chosen in the spinner, the current one first. */
    val sortOrder: Observable<SortOrderType>
    /** The shown ad, each time one of its odds is tapped. */
    val topScorersAdClicks: Observable<ForzaAd.NativeAd>

    fun updateData(state: TopScorersState)
    fun consumeTopScorersAd(adState: TopScorersAdState)
}
