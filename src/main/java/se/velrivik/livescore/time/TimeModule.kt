/*
 * Builds a Kodein module that binds TimeProvider to one shared SystemTimeProvider, which gets its
 * Context from the container.
 */
package se.velrivik.livescore.time

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

fun Application.timeModule() = Kodein.Module("timeModule") {
    bind<TimeProvider>() with singleton { SystemTimeProvider(instance()) }
}
