/*
 * Sets a fixed ANDROID_ID and builds a RevenueCat CustomerInfo holding an active forza_legend
 * entitlement. It creates a HomeAdViewModelImpl over the app's HomeAdInteractorImpl and a
 * controller stub whose subscribeForImpressions returns an empty Disposable. The customer info is
 * pushed into the subscription repository's listener until adState emits. The test then checks
 * that the only emission is NoAd.
 */
package se.velrivik.livescore.activities.home

import android.provider.Settings
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import io.reactivex.disposables.Disposables
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ad_system.home.interactor.HomeAdInteractorImpl
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdController
import se.velrivik.livescore.subscription.repository.SubscriptionRepository

/**
 * The home list's ad state: the home ad goes through the app's ad interactor, so an ad-free user
 * (an active Forza Legend in the store's customer info) gets no ad in the home slot.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdViewModelImplTest {

    @Test
    fun anAdFreeUsersHomeSlotGetsNoAd() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val kodein = (app as KodeinAware).kodein.direct
        val customerInfo = kodein.instance<SubscriptionRepository>().customerInfoListener
        // associateBy keys the entitlement map by each entitlement's identifier, here
        // forza_legend.
        val forzaLegend = CustomerInfo(
            EntitlementInfos(listOf(EntitlementInfo(
                "forza_legend", true, true, PeriodType.NORMAL, Date(), Date(), Date(), Store.PLAY_STORE,
                "forza_monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject(),
            )).associateBy { it.identifier }),
            emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null, JSONObject("""{"subscriber":{}}"""),
        )

        val viewModel = HomeAdViewModelImpl(HomeAdInteractorImpl(kodein.instance()), object : MainFragmentAdController {
            override fun subscribeForImpressions() = Disposables.empty()
        })
        val states = viewModel.adState.test()
        // Makes at most 100 tries. While nothing has been emitted, it sends the customer info
        // again and waits up to 50 ms for one value, about five seconds in all.
        repeat(100) {
            if (states.valueCount() == 0) {
                customerInfo.onReceived(forzaLegend)
                states.awaitCount(1, {}, 50)
            }
        }

        // Exactly one emission is expected; any later ad state would lengthen the list and fail
        // the comparison.
        assertEquals(listOf<HomeAdResult>(HomeAdResult.NoAd), states.values())
    }
}
