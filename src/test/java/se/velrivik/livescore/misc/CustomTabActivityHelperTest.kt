/*
 * Each call to openCustomTab gets a lambda that records the Uri it receives as the fallback. On
 * the first call no package is registered, so the fallback gets the link. Next, a browser package
 * is made to answer a VIEW intent for a web address and to offer a service with the Custom Tabs
 * connection action. After that, the same link starts an activity in that package, and the
 * fallback stays unused.
 */
package se.velrivik.livescore.misc

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.customtabs.CustomTabsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A link opens in a Custom Tab of the browser that serves them; with no such browser the fallback
 * gets the link.
 */
@RunWith(RobolectricTestRunner::class)
class CustomTabActivityHelperTest {

    @Test
    fun aLinkOpensInTheCustomTabsBrowserElseInTheFallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = Uri.parse("https://news.example/transfer")
        var fallback: Uri? = null
        val helper = CustomTabActivityHelper()

        // The first call uses the helper's builder with a null argument, and the second uses a
        // plain CustomTabsIntent.
        CustomTabActivityHelper.openCustomTab(activity, helper.buildCustomTabsIntent(activity, null), uri) { _, u -> fallback = u }
        assertEquals(uri, fallback)

        val packageManager = shadowOf(activity.packageManager)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        val service = ComponentName("org.example.browser", "org.example.browser.TabsService")
        packageManager.addServiceIfNotPresent(service)
        // The test expects the resolve info and this service filter together to make the browser
        // eligible for Custom Tabs.
        packageManager.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        // The field is cleared so that the value left by the first call cannot satisfy the null
        // check.
        fallback = null

        CustomTabActivityHelper.openCustomTab(activity, CustomTabsIntent.Builder().build(), uri) { _, u -> fallback = u }
        assertNull(fallback)
        // nextStartedActivity returns the intent the activity launched. Its package being set to
        // the browser shows that the tab was pinned to it.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("org.example.browser", opened.`package`)
        assertEquals(uri, opened.data)
    }
}
