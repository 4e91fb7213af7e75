package se.velrivik.livescore.activities

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.screens.startup.StartupGuideActivity

/** The launcher sends a first run to the startup guide, later runs to the navigation screen. */
@Ignore("until the app container binds ThemeStorage (di/DaoModule, through ThemeDao of the pending database module) for ThemeHelper; h7-container")
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun startFromLauncher(): Intent? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstRunOpensTheStartupGuide() {
        assertEquals(StartupGuideActivity::class.java.name, startFromLauncher()?.component?.className)
    }

    @Test
    fun aRunAfterTheGuideOpensNavigation() {
        (app as KodeinAware).kodein.direct.instance<DataSettings>().setStartupGuideCompleted(true)

        assertEquals(NavigationActivity::class.java.name, startFromLauncher()?.component?.className)
    }
}
