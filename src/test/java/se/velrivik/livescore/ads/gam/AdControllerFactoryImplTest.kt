package se.velrivik.livescore.ads.gam

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.OnAdLoadedListener

/**
 * The match lists' header ad: the app's container hands out the ad controller factory, whose
 * video controller for today's list asks for its ad, hears of none (the older ad server is not
 * reached), so the list adds no header and the card stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class AdControllerFactoryImplTest {

    @Test
    fun theMatchListHeaderControllerGetsNoAdAndKeepsItsCardHidden() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = (activity.applicationContext as KodeinAware).kodein.direct.instance<AdControllerFactory>()
        val card = AdCard(activity)
        val controller = factory.createVideoAdController(AdPlacement.MATCHLIST_TODAY, activity, card)
        var loaded = false

        controller.requestAdAsync(OnAdLoadedListener { loaded = true })

        assertFalse(loaded)
        assertEquals(AdPlacement.MATCHLIST_TODAY, controller.adPlacement)
        assertFalse(controller.displayAd(0))
        assertEquals(View.GONE, card.visibility)
    }
}
