package se.velrivik.livescore.screens.deeplinking

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.deeplinking.deeplink.SubscriptionDeepLink
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.subscriptions.SubscriptionActivity
import se.velrivik.livescore.utils.tracking.Value

/**
 * Opens the deep-link screen with a view intent of the app's own scheme and checks what it starts.
 * That is the subscription screen with the parsed link and a deep-link referral, or the start
 * screen while the migration is pending; the screen finishes itself either way. It also checks
 * that the manifest routes browsable links of that scheme to this screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {

    private val link = Uri.parse("zenromex://views/subscriptions")

    /**
     * Only create is run; the screen decides on and starts its next screen there.
     */
    private fun open(): DeeplinkActivity =
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()

    // Needs the application's Kodein to bind AnalyticsEngine (DeepLinkPresenterImpl) and import
    // screens/deeplinking/deepLinkModule (DeepLinkingIntentFactory), as di/ApplicationModule does.
    @Test
    fun subscriptionsLinkOpensTheSubscriptionScreen() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()

        val activity = open()

        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, started.component?.className)
        // The link travels parcelled under "deep_link_key" and must equal a link built from the
        // same uri.
        assertEquals(SubscriptionDeepLink(link), started.getParcelableExtra<SubscriptionDeepLink>("deep_link_key"))
        assertEquals(Value.DEEP_LINK.value, started.getStringExtra("intent_extra_referral"))
        // The screen finishes once it has handed the link on.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whileTheMigrationIsPendingTheLinkIsDroppedForTheStartScreen() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .multiballMigrationStatus = MigrationStatus.NotMigrated
        val activity = open()

        assertEquals(StartActivity::class.java.name, Shadows.shadowOf(activity).nextStartedActivity.component?.className)
        // No second activity is started, so the link itself is dropped.
        assertEquals(null, Shadows.shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAppsOwnLinksResolveToThisActivity() {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        for (uri in listOf("zenromex://show_match/v2?id=42", "zenromex://views/subscriptions")) {
            // The BROWSABLE category is added to the view intent. Both the match link and the
            // subscriptions link must resolve to this screen.
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(DeeplinkActivity::class.java.name, packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        }
    }
}
