/*
 * Parses a follow-team link, builds the processor's service intent from it and runs the service
 * through create and one start command. It then waits for a toast before checking that the service
 * stopped itself.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkFactoryImpl
import se.velrivik.livescore.deeplinking.deeplink.FollowTeamDeepLink

/** A follow link of a team of the server stand-in (101: Harbor City FC), run as the service it starts. */
@RunWith(RobolectricTestRunner::class)
class FollowEntityProcessorTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theServiceStopsOnceTheTeamIsFollowed() {
        // The cast fails if the factory returns another link type.
        val link = DeepLinkFactoryImpl().getDeepLink("zenromex://follow_team/v2?id=101") as FollowTeamDeepLink
        val intent = FollowEntityProcessor.followTeamIntent(RuntimeEnvironment.getApplication(), link)

        // Start flags 0 and start id 1.
        val service = Robolectric.buildService(FollowEntityProcessor::class.java, intent).create().startCommand(0, 1).get()
        var waits = 0
        // Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each time, until
        // any toast has been shown.
        while (ShadowToast.getTextOfLatestToast() == null && waits++ < 200) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        assertNotNull(ShadowToast.getTextOfLatestToast())
        // The service must have called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
