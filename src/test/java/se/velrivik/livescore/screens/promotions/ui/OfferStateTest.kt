/*
 * Composes the offer extensions `isRead` and `ad` inside a `ComposeView` in a Robolectric
 * activity, with the needed composition locals provided. The offer sits in a `mutableStateOf`, so
 * replacing it recomposes the content. The lambdas copy what they read into local variables for
 * the asserts. `idle` runs the main looper between each change and each check so the pending
 * recomposition has happened.
 */
package se.velrivik.livescore.screens.promotions.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * The read flag and the web ad of an offer as the promotions screens show them: they belong to the
 * offer shown, also when the same row or page is later given another offer.
 */
@RunWith(RobolectricTestRunner::class)
class OfferStateTest {

    /**
     * `readOfferIds` starts as {1}, so offer 1 reads as read and writes to it show up in the same
     * flow.
     */
    private val service = object : PromotionsService {
        override val promotions: StateFlow<Promotions> = MutableStateFlow(Promotions(emptyList()))
        override val promotionsLegalsText: StateFlow<String?> = MutableStateFlow(null)
        override val readOfferIds = MutableStateFlow(setOf(1L))
        override val openedOfferIds = MutableStateFlow(emptySet<Long>())
        override val unreadOffersCount = emptyFlow<Int>()
        override val showBadge = MutableStateFlow(false)
    }

    /**
     * Advancing the main looper by 100 ms runs pending frames and recompositions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aRowGivenAnotherOfferShowsAndMarksThatOffersReadFlag() {
        val offer = mutableStateOf(Promotions.Offer(1, title = "a"))
        var isRead: MutableState<Boolean>? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                CompositionLocalProvider(LocalPromotionsService provides service) {
                    isRead = offer.value.isRead
                    // Reading `value` inside composition makes the content observe the flag.
                    isRead!!.value
                }
            }
        })
        idle()
        assertTrue(isRead!!.value)

        offer.value = Promotions.Offer(2, title = "b")
        idle()

        // After the switch the flag is offer 2's own state, false, not the true left over from
        // offer 1.
        assertFalse(isRead!!.value)
        isRead!!.value = true
        // Setting the flag writes through to the service, adding 2 to {1}.
        assertEquals(setOf(1L, 2L), service.readOfferIds.value)
    }

    @Test
    fun anOfferPageGivenAnotherOfferShowsThatOffersAd() {
        val offer = mutableStateOf(Promotions.Offer(1, title = "a", contentUrl = "https://offers/a", imageUrl = "https://images/a"))
        var ad: ForzaAd.WebViewAd? = null
        // The real `TimeProvider` comes from the application's container, while the other locals
        // are fixed objects.
        val timeProvider = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<TimeProvider>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val buildInfo = object : BuildInfo {
            override val device = "phone"
            override val isDebug = false
            override val versionName = "1.0"
            override val versionCode = 1
            override val adsApiVersion = 3
        }
        // Every locale value is null.
        val countryHelper = object : CountryHelper {
            override val appLanguage: String? = null
            override val ietfLanguageTag: String? = null
            override val languageCode: String? = null
            override val localeString: String? = null
            override val countryCode: String? = null
        }
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                CompositionLocalProvider(
                    LocalTimeProvider provides timeProvider,
                    LocalBuildInfo provides buildInfo,
                    LocalCountryHelper provides countryHelper,
                    LocalUserIdCache provides object : UserIdCache { override val id = "user" },
                ) {
                    // The ad is taken again on every recomposition, so the variable always holds
                    // the current offer's ad.
                    ad = offer.value.ad
                }
            }
        })
        idle()
        // The ad's `webViewUrl` is the offer's `contentUrl`.
        assertEquals("https://offers/a", ad!!.webViewUrl)

        offer.value = Promotions.Offer(2, title = "b", contentUrl = "https://offers/b", imageUrl = "https://images/b")
        idle()

        assertEquals("https://offers/b", ad!!.webViewUrl)
        // The ad name is the title followed by a parenthesized part that is null for this offer.
        assertEquals("b (null)", ad!!.adName)
        // The image comes from the offer's `imageUrl`; the cast also checks that the ad is the
        // default web-view kind.
        assertEquals("https://images/b", (ad as ForzaAd.WebViewAd.DefaultWebViewAd).imageUri.toString())
    }
}
