/*
 * Resolves ForzaChallengeAdCacheDataSource from the application's Kodein container under
 * Robolectric. It saves one web-view ad, then checks that the read returns AdAvailable holding an
 * equal ad.
 */
package se.velrivik.livescore.screens.forza_challenge

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.EpochTimeMillis

/**
 * The Forza Challenge ad cache the container gives the challenge screen (di/AdCacheDataSourceModule)
 * keeps a saved ad in its preferences storage and gives it back.
 */
@RunWith(RobolectricTestRunner::class)
class ForzaChallengeAdCacheDataSourceTest {

    @Test
    fun aSavedChallengeAdIsReadBack() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        val cache = kodein.instance<ForzaChallengeAdCacheDataSource>()
        // Every constructor argument is given positionally, including NoOpAdTracker and a parsed
        // image Uri, so the equality check compares a fully filled ad.
        val ad = ForzaAd.WebViewAd.DefaultWebViewAd(
            EpochTimeMillis(1_700_000_000_000L), "challenge", "advertiser", false, AdPlacement.ForzaChallenge,
            NoOpAdTracker, "https://ads.example/challenge", "", "", "", "", null, "web", "https://ads.example",
            "Win the final", Uri.parse("https://ads.example/challenge.png"), "", "", "", "", "", "", false
        )

        // blockingAwait waits until the save completes, so the read below cannot run ahead of the
        // write.
        cache.saveForzaChallengeAd(ad).blockingAwait()

        assertEquals(ForzaChallengeAdCacheResult.AdAvailable(ad), cache.getForzaChallengeAd().blockingGet())
    }
}
