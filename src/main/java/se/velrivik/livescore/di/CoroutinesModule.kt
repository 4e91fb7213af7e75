/*
 * Registers one shared CoroutineDispatchers instance and one application-wide CoroutineScope that
 * runs on its default dispatcher.
 */
package se.velrivik.livescore.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.coroutines.CoroutineDispatchers

fun Application.coroutinesModule() = Kodein.Module("coroutinesModule") {
    bind() from singleton { CoroutineDispatchers() }
    bind<CoroutineScope>() with singleton {
        // SupervisorJob stops one failed child coroutine from cancelling the scope and its other
        // children.
        CoroutineScope(SupervisorJob() + instance<CoroutineDispatchers>().default)
    }
}
