/*
 * Registers the Sportradar HTTP stack in Kodein as a chain of bindings tagged "sportradar". The
 * base URL and the interceptor feed an OkHttp builder. The client built from it becomes Retrofit's
 * call factory, and Retrofit then creates the API. Resolving one binding pulls in the bindings it
 * depends on.
 */
package se.velrivik.livescore.analytics.di

import android.app.Application
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.CallAdapter
import retrofit2.Retrofit
import se.velrivik.livescore.analytics.api.sportradar.SportradarApi
import se.velrivik.livescore.analytics.api.sportradar.SportradarInterceptor
import se.velrivik.livescore.analytics.sportradar.SportradarInteractor
import se.velrivik.livescore.analytics.sportradar.SportradarInteractorImpl

fun Application.sportradarModule() = Kodein.Module("sportradarModule") {
    bind<String>("sportradar") with provider { "https://serving.ads.sportradar.com/" }

    // OkHttpClient implements Call.Factory, so the tagged client is handed to Retrofit as its call
    // factory.
    bind<Call.Factory>("sportradar") with provider { instance<OkHttpClient>("sportradar") }

    bind<OkHttpClient>("sportradar") with provider { instance<OkHttpClient.Builder>("sportradar").build() }

    bind<OkHttpClient.Builder>("sportradar") with provider {
        // Starts from the untagged OkHttpClient.Builder binding and adds the Sportradar
        // interceptor to it.
        instance<OkHttpClient.Builder>().addInterceptor(instance<Interceptor>("sportradar"))
    }

    bind<Retrofit.Builder>("sportradar") with provider {
        Retrofit.Builder()
            .baseUrl(instance<String>("sportradar"))
            .callFactory(instance<Call.Factory>("sportradar"))
            .addCallAdapterFactory(instance<CallAdapter.Factory>("rx-call-adapter"))
    }

    bind<Retrofit>("sportradar") with provider {
        instance<Retrofit.Builder>("sportradar").build()
    }

    // Singleton, so the provider chain runs only on the first lookup, and every caller shares one
    // API object.
    bind<SportradarApi>() with singleton {
        instance<Retrofit>("sportradar").create(SportradarApi::class.java)
    }

    bind<Interceptor>("sportradar") with provider { SportradarInterceptor() }

    // The four constructor arguments are resolved as untagged bindings, each by the type inferred
    // from its parameter.
    bind<SportradarInteractor>() with provider { SportradarInteractorImpl(instance(), instance(), instance(), instance()) }
}
