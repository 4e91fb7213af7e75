/*
 * Checks AdCard against an anonymous AdController whose displayAd always returns false, so what
 * shows is left to the card's own displayAd. Loading null leaves the card gone. Loading an
 * AdzerkImageAd for the match-list placement makes the card, its image view and its header icon
 * show the exact drawables passed in. The second test removes the controller after display and
 * checks that a tap on the card view still starts an activity for the ad's click URL. Both tests
 * take the image loader and theme from the application's Kodein container.
 */
package se.velrivik.livescore.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.controllers.AdController
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.model.remote.old_entities.AdzerkImageAd
import se.velrivik.livescore.theme.AppThemeServiceProxy
import org.robolectric.Shadows.shadowOf

/**
 * The older ad card of the match lists: it stays hidden while its controller has no ad, and shows
 * a list-topper image ad, with its header icon on a match-list placement, once the controller has
 * one.
 */
@RunWith(RobolectricTestRunner::class)
class AdCardTest {

    @Test
    fun theCardShowsNothingWithoutAnAdAndTheImageAdOnceItsControllerHasOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // direct turns Kodein lookups into synchronous instance() calls.
        val kodein = (activity.applicationContext as KodeinAware).kodein.direct
        val imageLoader = kodein.instance<ImageLoader>()
        val theme = kodein.instance<AppThemeServiceProxy>().getTheme()
        // Only displayAd has to be overridden; returning false here means the card's visibility is
        // set by AdCard.displayAd alone.
        val controller = object : AdController<AdzerkAd>(activity, AdPlacement.MATCHLIST_TODAY, listOf(AdConfigType.IMAGE)) {
            override fun displayAd(height: Int) = false
        }
        val card = AdCard(activity).apply { setAdController(controller) }

        // A null load is the no-ad case, after which displayAd must hide the card.
        controller.onAdLoaded(null)
        card.displayAd(imageLoader, theme)
        assertEquals(View.GONE, card.visibility)

        // Two distinct drawables let assertSame tell which ImageView received which, by identity
        // rather than equality.
        val mainImage = ColorDrawable(Color.BLUE)
        val headerImage = ColorDrawable(Color.RED)
        // MATCHLIST_TODAY is the placement the header icon is expected on.
        controller.onAdLoaded(AdzerkImageAd(mainImage, headerImage).apply { placement = AdPlacement.MATCHLIST_TODAY })
        card.displayAd(imageLoader, theme)
        assertEquals(View.VISIBLE, card.visibility)
        val imageView = card.findViewById<ImageView>(R.id.image_ad_view)
        assertEquals(View.VISIBLE, imageView.visibility)
        assertSame(mainImage, imageView.drawable)
        assertSame(headerImage, card.findViewById<ImageView>(R.id.header_icon).drawable)
    }

    @Test
    fun tappingTheImageAdAfterTheCardLostItsControllerStillOpensTheLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val kodein = (activity.applicationContext as KodeinAware).kodein.direct
        val controller = object : AdController<AdzerkAd>(activity, AdPlacement.MATCHLIST_TODAY, listOf(AdConfigType.IMAGE)) {
            override fun displayAd(height: Int) = false
        }
        val card = AdCard(activity).apply { setAdController(controller) }
        controller.onAdLoaded(AdzerkImageAd(ColorDrawable(Color.BLUE), ColorDrawable(Color.RED)).apply {
            placement = AdPlacement.MATCHLIST_TODAY
            // The click URL must still be reachable once the controller is gone.
            clickUrl = "https://ads.example/click"
        })
        card.displayAd(kodein.instance<ImageLoader>(), kodein.instance<AppThemeServiceProxy>().getTheme())

        // the list recycles the card and takes its controller away before the user taps it
        card.setAdController(null)
        // The click goes to card_view, not to image_ad_view.
        card.findViewById<View>(R.id.card_view).performClick()

        // nextStartedActivity takes the next started intent off Robolectric's queue; if none was
        // started, reading dataString throws.
        assertEquals("https://ads.example/click", shadowOf(activity).nextStartedActivity.dataString)
    }
}
