/*
 * The delegate is given three tasks that each append their name when started, and initialize is
 * called twice. The expected list holds each name once, in list order. This shows that the second
 * call starts nothing again.
 */
package se.velrivik.livescore.core.application

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationDelegateImplTest {

    @Test
    fun tasksStartInListOrderAndOnlyOnce() {
        val started = mutableListOf<String>()
        fun task(name: String) = object : ApplicationTask {
            override fun start(app: Application) { started += name }
        }
        // A mutable list is passed because the constructor takes one.
        val delegate = ApplicationDelegateImpl(RuntimeEnvironment.getApplication(), mutableListOf(task("logger"), task("analytics"), task("work-manager")))

        delegate.initialize()
        delegate.initialize()

        assertEquals(listOf("logger", "analytics", "work-manager"), started)
    }
}
