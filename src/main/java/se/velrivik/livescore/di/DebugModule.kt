/*
 * Supplies inert debug bindings: an OkHttp injector that changes nothing, an empty tagged task
 * list, and an intent factory that returns no intent.
 */
package se.velrivik.livescore.di

import android.app.Application
import android.content.Intent
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import se.velrivik.livescore.activities.DebugActivityIntentFactory
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.utils.OkHttpInjector

fun Application.debugEntitiesModule() = Kodein.Module("debugEntitiesModule") {
    bind<OkHttpInjector>() with singleton {
        object : OkHttpInjector {
            /**
             * Returns the same builder untouched, so the client gets no added settings.
             */
            override fun inject(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
        }
    }
    // Consumers must request this list by the same tag to get it.
    bind<List<ApplicationTask>>("debug-application-task-list") with singleton { emptyList() }
    bind<DebugActivityIntentFactory>() with singleton {
        object : DebugActivityIntentFactory {
            /**
             * Callers must handle a null intent.
             */
            override fun newIntent(): Intent? = null
        }
    }
}
