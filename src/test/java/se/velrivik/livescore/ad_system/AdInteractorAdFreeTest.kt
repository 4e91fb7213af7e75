package se.velrivik.livescore.ad_system

import android.provider.Settings
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.subscription.repository.SubscriptionRepository

/**
 * The ad interactor that the app's container builds (di/AdsModule with ad_system/di/AdSystemModule)
 * gives an ad-free user, one whose store customer info holds an active Forza Legend, no ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdInteractorAdFreeTest {

    private val forzaLegend = CustomerInfo(
        EntitlementInfos(
            listOf(
                EntitlementInfo(
                    "forza_legend", true, true, PeriodType.NORMAL, Date(), Date(), Date(), Store.PLAY_STORE,
                    "forza_monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject(),
                )
            ).associateBy { it.identifier }
        ),
        emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null, JSONObject("""{"subscriber":{}}"""),
    )

    @Test
    fun anAdFreeUserGetsNoAd() {
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the ad request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val kodein = (app as KodeinAware).kodein.direct
        val interactor = kodein.instance<AdInteractor>()
        val customerInfo = kodein.instance<SubscriptionRepository>().customerInfoListener

        val results = interactor.getAd(AdRequestIntent.Home).test()
        // The request waits for the store's answer, which reaches only a subscribed stream.
        repeat(100) {
            if (results.valueCount() == 0 && results.errorCount() == 0) {
                customerInfo.onReceived(forzaLegend)
                results.awaitCount(1, {}, 50)
            }
        }

        results.assertNoErrors()
        assertEquals(AdResult.NoAd, results.values().first())
    }
}
