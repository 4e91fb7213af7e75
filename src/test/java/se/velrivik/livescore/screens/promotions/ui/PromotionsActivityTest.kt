package se.velrivik.livescore.screens.promotions.ui

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composeTextsOnceShown
import se.velrivik.livescore.storeRemoteFeaturesOfLastSession

/**
 * The partner offers the settings row opens: the offers of this device's country (US) in the server
 * stand-in's remote features that run now; the one that has ended is left out.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theOffersOfThisCountryThatRunNowAreListed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.storeRemoteFeaturesOfLastSession()

        val activity = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(app, PromotionsActivity::class.java).putExtra("intent_extra_referral", "Settings")).setup().get()

        val texts = activity.composeTextsOnceShown { "20% off Velrivia Premier League shirts" in it }
        assertTrue(texts.toString(), "20% off Velrivia Premier League shirts" in texts)
        assertFalse(texts.toString(), "Summer sale" in texts)
    }
}
