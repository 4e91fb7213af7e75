/*
 * Exercises the campaign web screen through Robolectric's WebView shadow. The shadow records the
 * URL the activity loaded and exposes the clients the activity installed. The tests call those
 * clients directly to simulate a page entering full-screen video and a page following links, then
 * check visibility, detachment and whether the activity finishes.
 */
package se.velrivik.livescore.activities

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R

/**
 * The campaign web page: it opens the URL it is given without an action bar, plays a page's
 * full-screen video in its own container (back ends the video first, then the screen), and the
 * page's close link ends the screen.
 */
@RunWith(RobolectricTestRunner::class)
class NikeActivityTest {

    /**
     * The .invalid top-level domain is reserved and never resolves.
     */
    private val url = "https://campaign.invalid/page"

    private fun open(): NikeActivity {
        val app = RuntimeEnvironment.getApplication()
        // The URL reaches the activity only through this extra.
        val intent = Intent(app, NikeActivity::class.java).putExtra(NikeActivity.URL, url)
        return Robolectric.buildActivity(NikeActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePageOpensAndBackEndsAVideoBeforeTheScreen() {
        val activity = open()
        val webView = activity.findViewById<WebView>(R.id.webview)
        val page = shadowOf(webView)
        // lastLoadedUrl shows the extra's URL was loaded unchanged.
        assertEquals(url, page.lastLoadedUrl)
        assertFalse(activity.supportActionBar!!.isShowing)

        // A plain view plays the video. The callback does nothing, because only the activity's
        // handling of the view is checked.
        val video = View(activity)
        page.webChromeClient.onShowCustomView(video, object : WebChromeClient.CustomViewCallback {
            override fun onCustomViewHidden() {}
        })
        // Showing a custom view makes the video container visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_container).visibility)
        // The first back press must only leave the video: the screen stays open, the page content
        // is visible again, and the video view has been detached.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content).visibility)
        assertEquals(null, video.parent)
        // With no video showing, back ends the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCloseLinkEndsTheScreen() {
        val activity = open()
        val webView = activity.findViewById<WebView>(R.id.webview)
        // false lets the WebView load an ordinary link itself and keeps the screen open. true for
        // the close link means the activity handled it by finishing.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://campaign.invalid/next"))
        assertFalse(activity.isFinishing)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "velrivik://close_page"))
        assertTrue(activity.isFinishing)
    }
}
