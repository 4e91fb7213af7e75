/*
 * Builds the full-screen video screen through Robolectric, once with an intent that carries an ad
 * and once with none, and checks what the screen sets up. The first test gives a video ad its url
 * through its content's custom data. It then reads back the player's media item, the one extra
 * view in its controls, and its mute state and volume after a click. The second test starts the
 * screen with no extras and checks that it is finishing once setup ends.
 */
package se.velrivik.livescore.activities

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.devbrackets.android.exomedia.ui.widget.controls.DefaultVideoControls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkContent
import se.velrivik.livescore.ads.AdzerkData
import se.velrivik.livescore.ads.TrackedEMVideoView
import se.velrivik.livescore.model.remote.old_entities.ListTopperAd

/**
 * The full-screen video ad: started with its ad, it plays the ad's video with the player's controls, to which it
 * adds a mute button.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenVideoActivityTest {

    @Test
    fun theAdsVideoPlaysWithItsControlsAndAMuteButton() {
        val url = "https://video.invalid/ad.mp4"
        // The video url reaches the screen only inside the ad's first content's data, under the
        // custom data key "url", and the player's media item uri must equal it.
        val ad = ListTopperAd().apply {
            placement = AdPlacement.MEDIALIST_TOPPER
            contents = listOf(AdzerkContent().apply {
                data = AdzerkData().apply { customData = hashMapOf("url" to url, "overlayUrl" to "https://video.invalid/overlay") }
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java)
            .putExtra("extra_ad", ad)
            .putExtra("already_tracked_progress", BooleanArray(4))
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()

        val video = activity.findViewById<TrackedEMVideoView>(R.id.video_view)
        assertEquals(Uri.parse(url), video.mediaItem?.uri)
        // single() fails the test unless the controls hold exactly one extra view, so any other
        // view added to them breaks this line before the cast is tried.
        val mute = (video.videoControls as DefaultVideoControls).extraViews.single() as ImageView
        assertFalse(video.isMuted)
        // performClick runs the button's listener on the calling thread, so the mute state and
        // volume can be read straight after it.
        mute.performClick()
        assertTrue(video.isMuted)
        assertEquals(0f, video.volume)
    }

    @Test
    fun startedWithoutAnAdTheScreenClosesAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java)
        // setup() runs create through resume, and the check relies on the screen having called
        // finish because the ad extra is absent.
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
    }
}
