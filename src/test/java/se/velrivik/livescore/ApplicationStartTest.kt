/*
 * Checks that the application runs its start-up task list once and empties it, and that the list
 * holds the expected task classes in their fixed order. Each test reads the Kodein container of
 * the application that Robolectric creates for the test. The second test copies that container to
 * get the list before it runs. The third test binds its own list of recording tasks and drives the
 * ApplicationDelegate by hand.
 */
package se.velrivik.livescore

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ad_system.aat.AatKitTask
import se.velrivik.livescore.ad_system.prebid.InitPrebidTask
import se.velrivik.livescore.application.task.*
import se.velrivik.livescore.application.task.cache_purging.CachePurgingTask
import se.velrivik.livescore.application.task.multiball_migration.MultiballMigrationTask
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenFetchTask
import se.velrivik.livescore.core.application.ApplicationDelegate
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.MultiballCacheType
import se.velrivik.livescore.subscription.application_task.InitRevenueCatTask
import se.velrivik.livescore.subscription.application_task.RevenueCatMigrationTask

/** The start-up task list, di/ApplicationTasksModule's, runs through the container's ApplicationDelegate once. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    /**
     * The cast throws ClassCastException unless the application Robolectric built for the test is
     * a ForzaApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theAppsTaskListWasRunAndConsumedAtStart() {
        // The tag must match the one the list is bound under. An empty result shows that start-up
        // drained the list the container hands out; any task still in it was never consumed.
        val tasks = (app as KodeinAware).kodein.direct.instance<MutableList<ApplicationTask>>("application-task-list")
        assertTrue(tasks.isEmpty())
    }

    @Test
    fun theTaskListHoldsApplicationTasksModulesTasksInItsOrder() {
        // A copy of the container builds the list anew (the app's own was run and emptied at start).
        val container = Kodein { extend((app as KodeinAware).kodein, copy = Copy.All) }.direct
        // With Copy.All the copied bindings give a fresh list, not the emptied one, so the full
        // expected order can be read here.
        val tasks = container.instance<MutableList<ApplicationTask>>("application-task-list")
        // HackCursorWindowTask is expected only when the multiball cache is DB: takeIf yields null
        // otherwise and listOfNotNull drops it, giving 30 classes instead of 31.
        val dbCache = container.instance<Features>().multiballCache.value == MultiballCacheType.DB

        // Tasks are compared by exact class and position, so a reordered, missing or subclassed
        // task fails. The emoji task's class is read from its tagged binding, so whatever class is
        // bound there is accepted in that slot.
        assertEquals(
            listOfNotNull(
                InitLoggerTask::class.java, AnalyticsWarmUpTask::class.java, InitRxDogTagTask::class.java,
                InitAndroidThreeTenTask::class.java, InitPaperTask::class.java, LogGlobalEventsTask::class.java, UserIdMigrationTask::class.java,
                HackCursorWindowTask::class.java.takeIf { dbCache },
                FetchAdvertisingIdTask::class.java, ThemeStorageMigrationTask::class.java,
                SportsBetThemesUpdateTask::class.java, MultiballMigrationTask::class.java, SignUpUserTask::class.java,
                InitRevenueCatTask::class.java, RevenueCatMigrationTask::class.java,
                InitRemoteFeaturesAndExperimentsTask::class.java, InitFirebaseRemoteConfigTask::class.java,
                CreateForzaNotificationChannelsTask::class.java, NotificationsResetTask::class.java, PingFCMTokenTask::class.java,
                SyncPendingNotificationSubscriptionsTask::class.java, InitImageLoaderTask::class.java,
                CachePurgingTask::class.java, InitFirebaseMobileAdsTask::class.java, SplashScreenFetchTask::class.java,
                TrackUserInfoTask::class.java, container.instance<ApplicationTask>("emoji-compat-task").javaClass,
                InitWorkManagerTask::class.java, InitPrebidTask::class.java, DispatchApplicationUpdateTask::class.java,
                AatKitTask::class.java
            ),
            tasks.map { it.javaClass }
        )
    }

    @Test
    fun tasksOfTheListRunInItsOrderThroughTheDelegateBinding() {
        // Each recording task appends its name on start, so this list shows the order in which the
        // delegate called them.
        val started = mutableListOf<String>()
        fun task(name: String) = object : ApplicationTask {
            override fun start(application: Application) { started += name }
        }
        val container = Kodein {
            // allowOverride is needed because the next binding replaces a tagged binding that
            // already exists in the extended container; without it Kodein rejects the duplicate.
            extend((app as KodeinAware).kodein, allowOverride = true, copy = Copy.All)
            bind<MutableList<ApplicationTask>>(tag = "application-task-list", overrides = true) with singleton {
                mutableListOf(task("logger"), task("migration"), task("channels"))
            }
        }

        // The delegate is taken from this container, so it runs the three recording tasks rather
        // than the application's own list.
        container.direct.instance<ApplicationDelegate>().initialize()

        assertEquals(listOf("logger", "migration", "channels"), started)
    }
}
