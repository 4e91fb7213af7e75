package se.velrivik.livescore.work

import android.content.Context
import android.content.ContextWrapper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.Worker
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import se.velrivik.livescore.core.WorkerFactoryParams

@RunWith(RobolectricTestRunner::class)
class KodeinWorkerFactoryTest {

    class ProbeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    /** A context in the chain that carries the container, as an activity or the application would. */
    private class KodeinContext(base: Context, override val kodein: Kodein) : ContextWrapper(base), KodeinAware

    @Test
    fun workerIsBuiltByTheBoundFactoryOnlyForItsOwnClass() {
        val app = RuntimeEnvironment.getApplication()
        val context = KodeinContext(app, Kodein {
            bind<ProbeWorker>() with factory { p: WorkerFactoryParams -> ProbeWorker(p.appContext, p.workerParameters) }
        })
        // WorkManager's own collaborators are not used by a worker's constructor: left null
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), Data.EMPTY,
                emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
                null, null, null, null) as WorkerParameters
        val factory = context.workerFactory<ProbeWorker>()

        val worker: ListenableWorker? = factory.createWorker(app, ProbeWorker::class.java.name, params)
        assertSame(app, worker!!.applicationContext)
        assertNull(factory.createWorker(app, "some.other.Worker", params))
    }
}
