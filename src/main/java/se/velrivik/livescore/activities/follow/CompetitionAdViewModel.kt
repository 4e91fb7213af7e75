package se.velrivik.livescore.activities.follow

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.table.TableHeaderAdResult

/**
 * A competition page's two ad slots, the table header and the competition info: each gives its
 * load results and the ads it shows.
 */
interface CompetitionAdViewModel {
    val tableHeaderAdState: Observable<TableHeaderAdResult>
    val tableHeaderAds: Observable<ForzaAd>
    val competitionInfoAdState: Observable<AdResult>
    val competitionInfoAds: Observable<ForzaAd>
}
