/*
 * Opens the web page activity with string extras, using url or html alongside a title. It checks
 * through Robolectric's WebView shadow what was loaded and what the header shows. Pressing back is
 * then expected to start the more screen only when a url was given, while the activity finishes in
 * both cases.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.MoreActivity

/** The web page screen: a page or html shown under its title; back from a page goes to the more screen. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Each pair is put into the intent as a string extra under its key before the activity is
     * built and set up.
     */
    private fun open(vararg extras: Pair<String, String>): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPageIsShownUnderItsTitleAndBackOpensTheMoreScreen() {
        val activity = open("url" to "https://help.invalid/faq", "title" to "Help")

        // The shadow records the last url handed to loadUrl.
        assertEquals("https://help.invalid/faq", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals("Help", activity.findViewById<TextView>(R.id.header_title).text.toString())

        activity.onBackPressed()
        // nextStartedActivity consumes the recorded start, and its component names the started
        // class.
        assertEquals(MoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun htmlIsShownAndBackOnlyEndsTheScreen() {
        val activity = open("html" to "<p>News</p>", "title" to "News")

        // With an html extra, the markup goes through loadData rather than loadUrl.
        assertEquals("<p>News</p>", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadData.data)

        activity.onBackPressed()
        // Null means back started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
