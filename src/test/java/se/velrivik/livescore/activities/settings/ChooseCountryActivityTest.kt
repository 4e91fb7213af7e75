/*
 * Stores the teams and then the countries from the StubServer, opens the country picker, and
 * checks that Velrivia is listed. It then taps the first row and checks the country returned in
 * the result intent.
 */
package se.velrivik.livescore.activities.settings

import android.app.Activity
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown

/**
 * The country picker lists the stored countries that stored teams belong to (the legacy API's), and
 * a tapped country is returned as "countryId".
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCountryActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theCountriesWithTeamsAreListedAndTheTappedOneReturned() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Teams are stored before the countries are refreshed, because the picker lists only
        // countries that stored teams belong to.
        app.teamService.fetchAndStoreTeams()
        app.getCountryService().refreshCountries()

        val screen = Robolectric.buildActivity(ChooseCountryActivity::class.java).setup().get()
        assertTrue("Velrivia" in screen.textsOnceShown { "Velrivia" in it })

        val list = screen.supportFragmentManager.fragments.filterIsInstance<ChooseCountryActivity.MyCountryListFragment>().single()
        // The list fragment's click handler is called directly for row 0, with position 0 and id
        // 0.
        list.onListItemClick(list.listView!!, list.listView!!.getChildAt(0), 0, 0)
        // The loop polls for up to five seconds (50 passes of 100 ms) until the screen is
        // finishing, which is when the result has been set.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (screen.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The default of -1 makes the test fail if the "countryId" extra is missing.
        assertEquals(list.adapter.getItem(0).id, shadowOf(screen).resultIntent.getLongExtra("countryId", -1))
    }
}
