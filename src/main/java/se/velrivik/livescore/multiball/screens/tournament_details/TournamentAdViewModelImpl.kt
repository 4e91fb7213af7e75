/*
 * Requests both tournament ads on construction and feeds each emitted result into its
 * BehaviorRelay, so views that bind later still get the latest one. The tournament id, age group
 * and contextual entity given at construction fix both requests for the object's lifetime. Each
 * subscription is added to the inherited disposable.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ads.table.TableHeaderAdInteractor
import se.velrivik.livescore.ads.table.TableHeaderAdResult
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.ContextualEntity

class TournamentAdViewModelImpl(
    private val tableHeaderAdInteractor: TableHeaderAdInteractor,
    private val adInteractor: AdInteractor,
    private val tournamentId: Long,
    private val ageGroup: Int?,
    private val contextualEntity: ContextualEntity) : RxViewModel(), TournamentAdViewModel {

    override val tableHeaderAdState = BehaviorRelay.create<TableHeaderAdResult>()
    override val tournamentInfoAdState: BehaviorRelay<AdResult> = BehaviorRelay.create()

    /**
     * Both requests start here, table header first, so callers make no separate start call.
     */
    init {
        subscribeForTableHeaderAds()
        subscribeForCompetitionInfoAds()
    }

    private fun subscribeForCompetitionInfoAds() {
        // The relay itself is the subscriber, so each result is stored and replayed rather than
        // handled here.
        disposable += adInteractor
            .getAd(AdRequestIntent.TournamentInfo(contextualEntity, tournamentId, ageGroup))
            .subscribe(tournamentInfoAdState)
    }

    private fun subscribeForTableHeaderAds() {
        disposable += tableHeaderAdInteractor
            .getAd(tournamentId, ageGroup)
            .subscribe(tableHeaderAdState)
    }
}
