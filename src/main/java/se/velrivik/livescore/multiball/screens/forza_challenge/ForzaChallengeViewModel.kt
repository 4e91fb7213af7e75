/*
 * Exposes cached ad results as an RxJava Observable stream.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import io.reactivex.Observable

import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheResult

interface ForzaChallengeViewModel {
    val adState: Observable<ForzaChallengeAdCacheResult>
}
