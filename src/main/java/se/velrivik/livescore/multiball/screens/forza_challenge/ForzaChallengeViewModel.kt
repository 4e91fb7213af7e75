package se.velrivik.livescore.multiball.screens.forza_challenge

import io.reactivex.Observable as p_2

import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheResult

/**
 * ForzaChallengeViewImpl acts only on AdAvailable results and ignores any other result.
 */
interface ForzaChallengeViewModel {
    val adState: p_2<ForzaChallengeAdCacheResult>
}
