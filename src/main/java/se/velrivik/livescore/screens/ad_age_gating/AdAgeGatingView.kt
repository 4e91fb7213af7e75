/*
 * View contract: emits dialog answers and renders each age-gating state.
 */
package se.velrivik.livescore.screens.ad_age_gating

import com.jakewharton.rxrelay2.Relay

internal interface AdAgeGatingView {

    val actions: Relay<AdAgeGatingAction>

    fun consume(adAgeGatingState: AdAgeGatingState)

}
