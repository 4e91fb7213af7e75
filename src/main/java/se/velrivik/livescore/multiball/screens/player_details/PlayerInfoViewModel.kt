/*
 * Defines the streams a player info screen observes: one emits details or error states, the other
 * emits ad results.
 */
package se.velrivik.livescore.multiball.screens.player_details

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.core.RxViewModel

abstract class PlayerInfoViewModel : RxViewModel() {

    abstract val state: Observable<PlayerInfoState>

    abstract val adState: Observable<AdResult>
}
