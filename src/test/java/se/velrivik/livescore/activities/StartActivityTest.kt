/*
 * Resolves the app's launcher intent through the package manager and confirms it targets
 * StartActivity. It then runs the activity's lifecycle as far as a device would and reads which
 * activity was started. Each test changes at most one setting through the application's Kodein
 * container before launching: none for a first run, a pending migration, or a finished startup
 * guide. next checks both the activity's and the application's recorded starts, because a start
 * may go through either context.
 */
package se.velrivik.livescore.activities

import android.content.Intent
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
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.screens.multiball_migration.MigrationActivity
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.screens.startup.StartupGuideActivity

/** The launcher of the manifest, started through ForzaApplication as Android starts the app. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Robolectric gives each test a fresh application, so a setting changed in one test doesn't
     * carry over to another.
     */
    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun launch(): StartActivity {
        // Fails here if the manifest declares no launcher, before anything is built.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component?.className)
        // As on a device, an activity that finishes in onCreate is not started or resumed.
        val controller = Robolectric.buildActivity(StartActivity::class.java, launcher).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        val activity = controller.get()
        // Runs work posted to the main looper, so a start scheduled after creation is recorded
        // before the tests read it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Asks the activity's shadow first. When that shows no start, asks the application's shadow;
     * null means neither started anything.
     */
    private fun next(activity: StartActivity): Intent? =
        Shadows.shadowOf(activity).nextStartedActivity ?: Shadows.shadowOf(app).nextStartedActivity

    @Test
    fun aFirstRunOpensTheStartupGuide() {
        val activity = launch()

        assertEquals(StartupGuideActivity::class.java.name, next(activity)?.component?.className)
        // The launcher finishes itself once it has handed over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whileTheMigrationIsPendingItsScreenOpensFirst() {
        // The startup guide is left unfinished here too, so this shows the migration screen
        // opening ahead of the guide.
        app.kodein.direct.instance<MigrationSettings>().multiballMigrationStatus = MigrationStatus.NotMigrated

        assertEquals(MigrationActivity::class.java.name, next(launch())?.component?.className)
    }

    @Test
    fun aFinishedGuideOpensTheNavigation() {
        // Only the guide flag is set; the migration setting keeps its default.
        app.kodein.direct.instance<DataSettings>().setStartupGuideCompleted(true)

        assertEquals(NavigationActivity::class.java.name, next(launch())?.component?.className)
    }
}
