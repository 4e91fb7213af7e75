/*
 * Blocks on the cached ad lookup and turns the result into ForzaChallengeMetaInfo. When an ad is
 * available, the info is built from true, the ad text and the image URI string. Otherwise it is
 * the stub.
 */
@file:JvmName("ForzaChallengeAdCacheDataSourceKt")

package se.velrivik.livescore.screens.forza_challenge

import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.models.ForzaChallengeMetaInfo

val ForzaChallengeAdCacheDataSource.forzaChallengeMetaInfo
    get() = when (val forzaChallengeCacheResult = getForzaChallengeAd().blockingGet()) {
        is ForzaChallengeAdCacheResult.AdAvailable -> with(forzaChallengeCacheResult) {
            ForzaChallengeMetaInfo(true, ad.text, ad.imageUri.toString())
        }
        ForzaChallengeAdCacheResult.AdNotAvailable -> ForzaChallengeMetaInfo.stub()
    }.exhaustive
