package se.velrivik.livescore.subscriptions

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.textsOnceShown

/**
 * The subscription screen, opened from the intent a closed ad builds (RevenueCat with the device's
 * store): no subscription is known and nothing can be bought on this host, so the screen offers its
 * terms and the restore, and the user stays with ads.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun open(): SubscriptionActivity {
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().subscriptionScreenCloseAdIntent(app)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val unavailable = activity.findViewById<View>(R.id.purchase_available_error)
        // The store answers on its own threads; the screen shows its state once the answer arrives.
        activity.textsOnceShown { unavailable.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun theScreenShowsTheOfferAndAnUnpaidUserKeepsTheAds() {
        val activity = open()

        val texts = activity.textsOnceShown { true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.purchase_available_error).visibility)
        assertTrue(texts.toString(), app.getString(R.string.legal_text) in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.restore_purchase_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.thank_you_title).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.subscribe_monthly_button).visibility)
        assertFalse(app.kodein.direct.instance<SubscriptionInteractor>().isAdFree())
    }

    @Test
    fun aRestoreThatFindsNoSubscriptionSaysSoAndKeepsTheAds() {
        val activity = open()

        activity.findViewById<View>(R.id.restore_purchase_button).performClick()

        val restoreError = app.getString(R.string.restore_purchase_error)
        assertTrue(restoreError in activity.textsOnceShown { restoreError in it })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.thank_you_title).visibility)
        assertFalse(app.kodein.direct.instance<SubscriptionInteractor>().isAdFree())
    }
}
