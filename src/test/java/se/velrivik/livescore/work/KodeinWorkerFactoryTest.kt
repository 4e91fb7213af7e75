/*
 * Robolectric test of KodeinWorkerFactory, built on a context whose Kodein container binds a
 * factory from WorkerFactoryParams to FollowedTournamentsUpdateWorker. The test asks for a worker
 * first by that worker's class name and then by another name. It expects an instance for the first
 * and null for the second. WorkerParameters are built by reflection, and the dependencies the
 * worker should not touch are proxies that throw on any call.
 */
package se.velrivik.livescore.work

import android.content.Context
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
import androidx.work.Data
import androidx.work.WorkerParameters
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.application_update.followed_tournaments_update.FollowedTournamentsUpdateWorker
import se.velrivik.livescore.core.WorkerFactoryParams
import se.velrivik.livescore.features.BuildInfoImpl
import se.velrivik.livescore.multiball.persistence.core.database.StorageDatabase_Impl
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao_Impl

@RunWith(RobolectricTestRunner::class)
class KodeinWorkerFactoryTest {

    /** A context whose container binds the worker the way di/WorkModule.kt does. */
    private class Host(base: Context) : ContextWrapper(base), KodeinAware {
        /**
         * A Kodein factory binding runs on every request, so each createWorker call gets a newly
         * built worker.
         */
        override val kodein = Kodein {
            bind() from factory { params: WorkerFactoryParams ->
                FollowedTournamentsUpdateWorker(params.appContext, params.workerParameters, TournamentDao_Impl(StorageDatabase_Impl()), unused(), unused(), BuildInfoImpl())
            }
        }
    }

    @Test
    fun createsTheContainersWorkerForItsOwnClassNameOnly() {
        val app: Context = RuntimeEnvironment.getApplication()
        // Takes the first constructor that getConstructors lists. The twelve arguments must match
        // its parameters exactly, or newInstance throws IllegalArgumentException.
        val params = WorkerParameters::class.java.constructors[0].newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
            null, null, null, null, null, null) as WorkerParameters
        // The class given here is the only worker class the factory is told about, which the null
        // case relies on.
        val factory = KodeinWorkerFactory(Host(app), FollowedTournamentsUpdateWorker::class.java)

        assertTrue(factory.createWorker(app, FollowedTournamentsUpdateWorker::class.java.name, params) is FollowedTournamentsUpdateWorker)
        // A null result lets WorkManager fall back to its default way of creating the worker.
        assertNull(factory.createWorker(app, "se.velrivik.livescore.OtherWorker", params))
    }
}

/**
 * A proxy for interface T whose every method throws UnsupportedOperationException carrying the
 * method's name, so any use in the test fails loudly. Proxy.newProxyInstance accepts only
 * interfaces for T.
 */
private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
