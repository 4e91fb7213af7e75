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
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.core.application.ApplicationDelegate
import se.velrivik.livescore.core.application.ApplicationTask

/** The start-up task list runs through the container's ApplicationDelegate, in order, once. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theAppsTaskListWasRunAndConsumedAtStart() {
        val tasks = (app as KodeinAware).kodein.direct.instance<MutableList<ApplicationTask>>("application-task-list")
        assertTrue(tasks.isEmpty())
    }

    @Test
    fun tasksOfTheListRunInItsOrderThroughTheDelegateBinding() {
        val started = mutableListOf<String>()
        fun task(name: String) = object : ApplicationTask {
            override fun start(application: Application) { started += name }
        }
        val container = Kodein {
            extend((app as KodeinAware).kodein, allowOverride = true, copy = Copy.All)
            bind<MutableList<ApplicationTask>>(tag = "application-task-list", overrides = true) with singleton {
                mutableListOf(task("logger"), task("migration"), task("channels"))
            }
        }

        container.direct.instance<ApplicationDelegate>().initialize()

        assertEquals(listOf("logger", "migration", "channels"), started)
    }
}
