/*
 * Exposes the data source's cached ad result as the view model's ad stream.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import io.reactivex.Observable

import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheDataSource
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheResult

class ForzaChallengeViewModelImpl(
    forzaChallengeAdCacheDataSource: ForzaChallengeAdCacheDataSource
) : ForzaChallengeViewModel {

    /**
     * getForzaChallengeAd() is called once, when this object is built, and every subscriber of
     * adState observes the stream made from that one call.
     */
    override val adState: Observable<ForzaChallengeAdCacheResult> =
        forzaChallengeAdCacheDataSource.getForzaChallengeAd().toObservable()

}
