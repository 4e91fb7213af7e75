/*
 * Callbacks that ForzaChallengeBinding drives: one for each cached ad result and one for each
 * lifecycle event.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheResult

interface ForzaChallengeView {

    fun consumeAd(adCacheResult: ForzaChallengeAdCacheResult)

    fun consumeLifecycleEvent(event: Lifecycle.Event)
}
