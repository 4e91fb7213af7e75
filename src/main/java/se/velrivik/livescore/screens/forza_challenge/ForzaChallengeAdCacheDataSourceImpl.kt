/*
 * Stores one challenge ad under a single fixed key by converting between the ad model and a
 * storable bundle. Reads use a result computed lazily on the io scheduler, and any failure is
 * logged and turned into AdNotAvailable. Writes pass the converted bundle, wrapped as an Option,
 * to the storage mediator and signal completion on the common pool.
 */
package se.velrivik.livescore.screens.forza_challenge

import android.net.Uri
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Single
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ads.ForzaChallengeAdBundle
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

private const val forzaChallengeAdKey = "forza_challenge_ad"

class ForzaChallengeAdCacheDataSourceImpl(
    private val storageMediator: SimpleStorageMediator<ForzaChallengeAdBundle>,
    private val schedulers: SchedulersFactory
) : ForzaChallengeAdCacheDataSource {

    /**
     * Storage is read only on the first call, and that result is then reused for the life of this
     * instance.
     */
    private val lazyResult = lazy {
        when (val cachedBundle = storageMediator[forzaChallengeAdKey]) {
            is None -> ForzaChallengeAdCacheResult.AdNotAvailable
            is Some -> {
                val webViewAd = cachedBundle.t.toWebViewAd()
                ForzaChallengeAdCacheResult.AdAvailable(webViewAd)
            }
        }
    }

    private fun getForzaChallengeAdCacheResult() = lazyResult.value

    /**
     * The image Uri is kept as its string form, because the bundle stores it as text.
     */
    private fun ForzaAd.WebViewAd.DefaultWebViewAd.toForzaChallengeAdBundle() = ForzaChallengeAdBundle(
        requestTimeStamp, adName, advertiserName, webViewUrl, body, windowStyle, toolbarStyle, clickThroughUrl,
        advertiserType, baseUrl, text, imageUri.toString(), detailText, displayDate, thirdPartyImpressionTracker,
        thirdPartyClickTracker, oddsUrl, oddsUrlMultiball
    )

    /**
     * Fields the bundle does not hold are filled with fixed values: false flags, the
     * ForzaChallenge placement, NoOpAdTracker and null.
     */
    private fun ForzaChallengeAdBundle.toWebViewAd() = ForzaAd.WebViewAd.DefaultWebViewAd(
        requestTimeStamp,
        adName,
        advertiserName,
        false,
        AdPlacement.ForzaChallenge,
        NoOpAdTracker,
        webViewUrl,
        body,
        windowStyle,
        toolbarStyle,
        clickThroughUrl,
        null,
        advertiserType,
        baseUrl,
        text,
        Uri.parse(imageUriString),
        detailText,
        displayDate,
        thirdPartyImpressionTracker,
        thirdPartyClickTracker,
        oddsUrl,
        oddsUrlMultiball,
        false
    )

    /**
     * Because errors are mapped to AdNotAvailable, subscribers never receive an error from this
     * Single.
     */
    override fun getForzaChallengeAd() = Single.fromCallable { getForzaChallengeAdCacheResult() }
        .subscribeOn(schedulers.io())
        .doOnError(Timber::e)
        .onErrorReturn { ForzaChallengeAdCacheResult.AdNotAvailable }

    /**
     * A null ad reaches the mediator as None, and a non-null ad reaches it as Some holding its
     * bundle.
     */
    override fun saveForzaChallengeAd(forzaChallengeAd: ForzaAd.WebViewAd.DefaultWebViewAd?) = storageMediator
        .change(forzaChallengeAdKey, forzaChallengeAd?.toForzaChallengeAdBundle().toOption())
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())
}
