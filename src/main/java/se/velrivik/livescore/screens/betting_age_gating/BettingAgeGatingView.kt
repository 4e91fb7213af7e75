/*
 * View contract: emits gate actions through a relay and renders each state.
 */
package se.velrivik.livescore.screens.betting_age_gating

import com.jakewharton.rxrelay2.Relay

interface BettingAgeGatingView {
    val actions: Relay<BettingAgeGatingAction>
    fun consume(state: BettingAgeGatingState)
}
