package se.velrivik.livescore.activities.settings

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.settings.SettingsHelper

/**
 * A tracked settings screen (LsFragmentActivity -> TrackedFragmentActivity: the container's
 * AmazonService and theme helper) starts through ForzaApplication and shows the stored setting.
 */
@Ignore("until the app container binds ThemeStorage (di/DaoModule, through ThemeDao of the pending database module) for ThemeHelper; h7-container")
@RunWith(RobolectricTestRunner::class)
class DataSettingsActivityStartTest {

    @Test
    fun theDataSettingsScreenStartsAndShowsTheStoredUpdateInterval() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        SettingsHelper.setUpdateInterval(app, 15)

        val activity = Robolectric.buildActivity(DataSettingsActivity::class.java).setup().get()

        assertEquals(app.getString(R.string.data_settings_title), activity.title.toString())
        assertEquals(app.getString(R.string.update_interval_text, 15),
            activity.findViewById<TextView>(R.id.update_interval_text).text.toString())
    }
}
