/*
 * Contract for the age gate's data side: a consumer taking actions and a stream of gate states.
 */
package se.velrivik.livescore.screens.betting_age_gating

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface BettingAgeGatingDataSource {
    val actions: Consumer<BettingAgeGatingAction>
    fun observeBettingAgeGatingState(): Observable<BettingAgeGatingState>
}
