/*
 * Builds a Kodein module that turns the reporter host's secure address into a Retrofit client and
 * a ReporterService. Each binding is a singleton, so it is created on first request and then
 * reused.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.remote.Host
import se.velrivik.livescore.reporting.ReporterService

fun Application.apiReporterModule() = Kodein.Module("apiReporterModule") {

    bind<String>("reporter-endpoint") with singleton {
        Host.RESULT_REPORTER.secureProtocol
    }

    bind<Retrofit.Builder>("reporter-endpoint") with singleton {
        Retrofit.Builder()
            .apply {
                baseUrl(instance<String>("reporter-endpoint"))
                // These tagged lookups only resolve if the surrounding container also holds
                // bindings under these tags.
                callFactory(instance("default-endpoint"))
                addCallAdapterFactory(instance("rx-call-adapter"))
                // The untagged Gson instance is passed into a factory binding, which returns the
                // converter.
                addConverterFactory(factory<Gson, Converter.Factory>("converter-factory-gson")(instance()))
            }
    }

    bind<Retrofit>("reporter-endpoint") with singleton {
        instance<Retrofit.Builder>("reporter-endpoint").build()
    }

    // This binding has no tag, so callers request ReporterService directly.
    bind<ReporterService>() with singleton {
        instance<Retrofit>("reporter-endpoint").create(ReporterService::class.java)
    }
}
