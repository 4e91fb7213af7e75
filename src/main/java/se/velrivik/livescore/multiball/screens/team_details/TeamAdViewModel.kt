/*
 * Requests a team-info ad once, at construction, and pushes each distinct AdResult into a
 * BehaviorRelay that replays the latest value to subscribers such as TeamAdBinding. The
 * subscription is held in the inherited disposable.
 */
package se.velrivik.livescore.multiball.screens.team_details

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.ContextualEntity

class TeamAdViewModel(
    private val adInteractor: AdInteractor,
    private val teamId: Long,
    private val ageGroup: Int?,
    private val contextualEntity: ContextualEntity
) : RxViewModel() {

    /**
     * Starts as NoAd, so a subscriber gets a value before getAd emits.
     */
    val state = BehaviorRelay.createDefault<AdResult>(AdResult.NoAd)

    init {
        subscribeForAds()
    }

    private fun subscribeForAds() {
        disposable += adInteractor.getAd(AdRequestIntent.TeamInfo(contextualEntity, teamId, ageGroup))
            .distinctUntilChanged()
            .subscribe(state)
    }
}
