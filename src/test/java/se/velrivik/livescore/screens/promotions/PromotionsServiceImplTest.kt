/*
 * Builds `PromotionsServiceImpl` from reflection proxies that answer only by method name, with
 * real `SharedPreferences` and `Unconfined` dispatchers. The service's flows therefore update in
 * the calling thread. That is why `promotions.value` can be read right after construction and
 * right after the betting flag changes. Any method a proxy does not match returns null.
 */
package se.velrivik.livescore.screens.promotions

import android.content.Context
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.features.model.PromotionsLegals
import se.velrivik.livescore.features.model.PromotionsMarkets
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * The settings row's offers: the country's offers with a title and a page that run now (started,
 * not yet ended), betting offers only while betting is allowed; stored read ids of offers no longer
 * shown are dropped, and stay dropped when betting offers come back.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsServiceImplTest {

    @Test
    fun offersThatRunNowAreShownBettingOnesOnlyWhileBettingIsAllowed() = runBlocking {
        // With `now` fixed, offer 1 starts exactly now and is shown, so the start is inclusive.
        // Offer 2 is a betting offer. Offer 3 starts 1 ms later and offer 4 ends exactly now, so
        // both are hidden. Offer 5 has no title and is hidden.
        val now = 1_700_000_000_000L
        fun at(ms: Long) = Instant.fromEpochMilliseconds(ms)
        val offers = listOf(
            Promotions.Offer(1, title = "a", contentUrl = "u", startsOn = at(now)),
            Promotions.Offer(2, title = "b", contentUrl = "u", isBetting = true),
            Promotions.Offer(3, title = "c", contentUrl = "u", startsOn = at(now + 1)),
            Promotions.Offer(4, title = "d", contentUrl = "u", expiresOn = at(now)),
            Promotions.Offer(5, title = null, contentUrl = "u"),
        )
        // Only the "SE" market is read, because the country helper answers "SE", so offer 6 of
        // "NO" never shows.
        val markets = PromotionsMarkets(mapOf("SE" to Promotions(offers), "NO" to Promotions(listOf(Promotions.Offer(6, "x", "y", contentUrl = "u")))))
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE)
        // Read ids are stored as strings; 9 matches no offer at all.
        settings.edit().putStringSet("promotions.readOfferIds", setOf("1", "2", "9")).commit()
        val bettingAllowed = MutableStateFlow(false)

        // The betting fake answers both the property name and its `get` form, so the flow is found
        // under either getter name.
        val service = PromotionsServiceImpl(
            fake<BettingSettings> { if (it == "isBettingAllowedFlow" || it == "getIsBettingAllowedFlow") bettingAllowed else null },
            settings,
            CoroutineScope(Dispatchers.Unconfined),
            CoroutineDispatchers(Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined),
            fake<CountryHelper> { if (it == "getCountryCode") "SE" else if (it == "getAppLanguage") "sv" else null },
            fake<TimeProvider> { if (it == "now") now else null },
            fake<RemoteFeatures> {
                when (it) {
                    "getPromotionsMarkets" -> Feature("promotions", markets)
                    "getPromotionsLegals" -> Feature("promotions-legals", PromotionsLegals())
                    else -> null
                }
            },
        )

        // Only offer 1 runs now while betting is off.
        assertEquals(listOf(1L), service.promotions.value.offers.map { it.id })
        // Stored read ids are cut to the offers shown: 2, hidden as betting, and 9, unknown, are
        // dropped.
        assertEquals(setOf("1"), settings.getStringSet("promotions.readOfferIds", null))

        bettingAllowed.value = true
        // Offer 2 comes back after offer 1 once betting is allowed.
        assertEquals(listOf(1L, 2L), service.promotions.value.offers.map { it.id })
        // Offer 2 counts as unread because its read id was dropped at 465 and is not restored.
        assertEquals(1, service.unreadOffersCount.first())
    }

    /**
     * The handler sees only the method name; arguments are ignored, and whatever `answer` returns
     * becomes the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T
}
