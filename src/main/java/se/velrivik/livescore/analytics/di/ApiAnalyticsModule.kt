/*
 * Wires a Retrofit client for the analytics event API into a Kodein container. Tagged singletons
 * form a chain: the base URL and call factory feed a Retrofit.Builder, which is built into a
 * Retrofit, which creates the AnalyticsApi implementation. Each singleton is created once, on
 * first request. The container must also provide an OkHttpClient tagged "default-endpoint", a
 * CallAdapter.Factory tagged "rx-call-adapter" and a Gson-to-Converter.Factory factory tagged
 * "converter-factory-gson".
 */
package se.velrivik.livescore.analytics.di

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.analytics.api.forzalytics.AnalyticsApi

/**
 * With allowSilentOverride = false, a second binding of the same type and tag fails unless an
 * override is requested explicitly.
 */
fun Application.apiAnalyticsModule() = Kodein.Module(
        name = "apiAnalyticsModule",
        allowSilentOverride = false,
        init = {

            bind<String>(tag = "forza-analytics") with singleton { "https://event-logs.analytics-host.example" }

            bind<Call.Factory>(tag = "forza-analytics") with singleton {
                // Analytics requests reuse the shared OkHttpClient and its settings rather than a
                // client of their own.
                instance<OkHttpClient>("default-endpoint")
            }

            bind<GsonBuilder>(tag = "analytics_gson") with singleton { GsonBuilder() }

            bind<Gson>(tag = "analytics_gson") with singleton { instance<GsonBuilder>("analytics_gson").create() }

            bind<Retrofit.Builder>("forza-analytics") with singleton {
                // The converter is made by passing the analytics Gson to the tagged factory, so
                // its serialization follows the GsonBuilder bound above.
                Retrofit.Builder()
                        .baseUrl(instance<String>("forza-analytics"))
                        .callFactory(instance<Call.Factory>("forza-analytics"))
                        .addCallAdapterFactory(instance<CallAdapter.Factory>("rx-call-adapter"))
                        .addConverterFactory(factory<Gson, Converter.Factory>("converter-factory-gson").invoke(instance("analytics_gson")))
            }

            bind<Retrofit>("forza-analytics") with singleton { instance<Retrofit.Builder>("forza-analytics").build() }

            bind<AnalyticsApi>() with singleton { instance<Retrofit>("forza-analytics").create(AnalyticsApi::class.java) }
        }

)
