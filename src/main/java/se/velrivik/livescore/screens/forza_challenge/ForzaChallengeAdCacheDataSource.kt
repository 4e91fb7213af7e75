/*
 * Contract for reading the cached challenge ad as a Single result and saving a nullable ad as a
 * Completable.
 */
package se.velrivik.livescore.screens.forza_challenge

import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.livescore.ad_system.model.ForzaAd

interface ForzaChallengeAdCacheDataSource {
    fun getForzaChallengeAd(): Single<ForzaChallengeAdCacheResult>
    fun saveForzaChallengeAd(forzaChallengeAd: ForzaAd.WebViewAd.DefaultWebViewAd?): Completable
}
