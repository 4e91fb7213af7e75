package se.velrivik.livescore.activities.follow

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdResult
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.ContextualEntity

/**
 * The older competition page's ads (written from CompetitionModule and CompetitionAdViewModel): the
 * table header ad and the competition info ad of one competition, loaded once when the model is
 * built, as the tournament page's TournamentAdViewModelImpl loads them.
 */
class CompetitionAdViewModelImpl(
    tableHeaderAdInteractor: TableHeaderAdInteractor,
    adInteractor: AdInteractor,
    tournamentId: Long,
    contextualEntity: ContextualEntity
) : RxViewModel(), CompetitionAdViewModel {

    override val tableHeaderAdState: BehaviorRelay<TableHeaderAdResult> = BehaviorRelay.create()
    override val competitionInfoAdState: BehaviorRelay<AdResult> = BehaviorRelay.create()
    override val tableHeaderAds: Observable<ForzaAd> =
        tableHeaderAdState.ofType(TableHeaderAdResult.AdAvailable::class.java).map { it.ad }
    override val competitionInfoAds: Observable<ForzaAd> =
        competitionInfoAdState.ofType(AdResult.Success::class.java).map { it.ad }.ofType(ForzaAd::class.java)

    init {
        disposable += tableHeaderAdInteractor.getAd(tournamentId, null).subscribe(tableHeaderAdState)
        disposable += adInteractor
            .getAd(AdRequestIntent.TournamentInfo(contextualEntity, tournamentId, null))
            .subscribe(competitionInfoAdState)
    }
}
