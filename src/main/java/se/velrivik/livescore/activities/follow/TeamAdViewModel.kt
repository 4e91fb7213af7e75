/*
 * Holds the latest team-page ad result in a relay seeded with NoAd and fed by the interactor's
 * stream from construction. It also derives a second stream that carries only the available ads
 * from that relay.
 */
package se.velrivik.livescore.activities.follow

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.team.EntityInfoAdInteractor
import se.velrivik.livescore.ads.team.EntityInfoAdResult
import se.velrivik.livescore.core.RxViewModel

class TeamAdViewModel(private val adInteractor: EntityInfoAdInteractor) : RxViewModel() {

    /**
     * A BehaviorRelay replays its latest value, so a new subscriber always gets NoAd or the
     * current result at once.
     */
    val state: BehaviorRelay<EntityInfoAdResult> = BehaviorRelay.createDefault(EntityInfoAdResult.NoAd)
    val ads: Observable<ForzaAd> = state
            .ofType(EntityInfoAdResult.AdAvailable::class.java)
            .map { it.ad }

    init {
        subscribeForAds()
    }

    private fun subscribeForAds() {
        // distinctUntilChanged keeps an identical result repeated by the interactor from reaching
        // state and its subscribers again.
        disposable += adInteractor.getAd()                           // update ui state
                .distinctUntilChanged()
                .subscribe(state)
    }
}
