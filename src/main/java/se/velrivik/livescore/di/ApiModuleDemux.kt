/*
 * Builds a Kodein module that wires the Multiball demux HTTP stack, from the base URL through an
 * OkHttp client to a Retrofit-created MultiballDemuxService. Each intermediate piece is bound
 * under the "multiball-demux-endpoint" tag, so it stays separate from untagged bindings of the
 * same types. Every step resolves the previous one lazily by that tag, so the whole chain is built
 * the first time the service is requested.
 */
package se.velrivik.livescore.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import java.io.File
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.model.remote.interceptors.cacheinterceptor.MultiballDemuxCacheInterceptor
import se.velrivik.livescore.multiball.api.MultiballDemuxService

fun Application.apiModuleDemux() = Kodein.Module("apiModuleDemux") {
    bind<String>(tag = "multiball-demux-endpoint") with singleton { "https://demux.api.example" }
    bind<ConnectivityManager>(tag = "multiball-demux-endpoint") with singleton { this@apiModuleDemux.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // Bound as a provider, so each lookup makes a new interceptor, but the singleton builder below
    // resolves it only once. The constructor argument is looked up by its parameter type among the
    // endpoint-tagged bindings.
    bind<Interceptor>(tag = "multiball-demux-cache-interceptor") with provider { MultiballDemuxCacheInterceptor(instance(tag = "multiball-demux-endpoint")) }
    // 256L * 1024 = 262,144 bytes (256 KiB), stored in its own folder under the app's cacheDir.
    bind<Cache>(tag = "multiball-demux-endpoint") with singleton { Cache(File(this@apiModuleDemux.cacheDir, "multiball-demux-http"), 256L * 1024) }
    bind<OkHttpClient.Builder>(tag = "multiball-demux-endpoint") with singleton {
        // This starts from the untagged shared builder and adds the cache. OkHttp runs application
        // interceptors in the order they are added, so the global headers interceptor runs before
        // the cache interceptor.
        instance<OkHttpClient.Builder>()
                .cache(instance(tag = "multiball-demux-endpoint"))
                .addInterceptor(instance<Interceptor>(tag = "global-headers-interceptor"))
                .addInterceptor(instance<Interceptor>(tag = "multiball-demux-cache-interceptor"))
    }
    bind<OkHttpClient>(tag = "multiball-demux-endpoint") with singleton { instance<OkHttpClient.Builder>(tag = "multiball-demux-endpoint").build() }
    // Binding the client as Call.Factory lets Retrofit send its requests through the cached,
    // intercepted client instead of making its own.
    bind<Call.Factory>(tag = "multiball-demux-endpoint") with singleton { instance<OkHttpClient>(tag = "multiball-demux-endpoint") }
    bind<Retrofit.Builder>(tag = "multiball-demux-endpoint") with singleton {
        Retrofit.Builder()
                .baseUrl(instance<String>(tag = "multiball-demux-endpoint"))
                .callFactory(instance<Call.Factory>(tag = "multiball-demux-endpoint"))
                .addCallAdapterFactory(instance<CallAdapter.Factory>(tag = "rx-call-adapter"))
                .addConverterFactory(factory<Gson, Converter.Factory>(tag = "converter-factory-gson").invoke(instance()))
    }
    bind<Retrofit>(tag = "multiball-demux-endpoint") with singleton { instance<Retrofit.Builder>(tag = "multiball-demux-endpoint").build() }
    // The service is this module's only untagged binding, so consumers can inject it without
    // knowing the tag.
    bind<MultiballDemuxService>() with singleton { instance<Retrofit>(tag = "multiball-demux-endpoint").create(MultiballDemuxService::class.java) }
}
