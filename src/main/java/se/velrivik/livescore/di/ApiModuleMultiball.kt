/*
 * Builds a Kodein module that wires the Multiball API client as a chain of tagged singletons. The
 * endpoint URL and a headers interceptor feed an OkHttp client, which becomes the call factory of
 * a Retrofit builder with MessagePack conversion, and the built Retrofit creates the
 * MultiballService. Each link is looked up by the "multiball-endpoint" tag, so the tags must match
 * across bindings. The untagged OkHttpClient.Builder, the ObjectMapper, the version name,
 * BuildInfo and both call adapters must come from other modules.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import org.komamitsu.retrofit.converter.msgpack.MessagePackConverterFactory
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.GlobalHeadersInfoProvider
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.MultiballHeadersInterceptor
import se.velrivik.livescore.multiball.api.MultiballService

fun Application.apiModuleMultiball() = Kodein.Module("apiModuleMultiball") {
    bind<String>(tag = "multiball-endpoint") with singleton {
        "https://api.example"
    }

    bind<Converter.Factory>(tag = "converter-factory-message-pack") with singleton { MessagePackConverterFactory.create(instance<ObjectMapper>()) }
    // Bound with provider, so each lookup builds a new interceptor from the version name, the
    // header info provider and the debug flag from BuildInfo.
    bind<Interceptor>(tag = "multiball-headers-interceptor") with provider {
        MultiballHeadersInterceptor(
            instance<String>(tag = "version_name"),
            instance<GlobalHeadersInfoProvider>(),
            instance<BuildInfo>().isDebug
        )
    }
    bind<OkHttpClient.Builder>(tag = "multiball-endpoint") with singleton {
        instance<OkHttpClient.Builder>()
            .addInterceptor((instance<Interceptor>(tag = "multiball-headers-interceptor")))
    }
    bind<OkHttpClient>(tag = "multiball-endpoint") with singleton { instance<OkHttpClient.Builder>(tag = "multiball-endpoint").build() }
    bind<Call.Factory>(tag = "multiball-endpoint") with singleton { instance<OkHttpClient>(tag = "multiball-endpoint") }
    bind<Retrofit.Builder>(tag = "multiball-endpoint") with singleton {
        Retrofit.Builder()
            .baseUrl(instance<String>(tag = "multiball-endpoint"))
            .callFactory(instance<Call.Factory>(tag = "multiball-endpoint"))
            .addCallAdapterFactory(instance(tag = "either-observable-call-adapter"))
            .addCallAdapterFactory(instance(tag = "rx-call-adapter"))
            .addConverterFactory(instance(tag = "converter-factory-message-pack"))
    }
    bind<Retrofit>(tag = "multiball-endpoint") with singleton { instance<Retrofit.Builder>(tag = "multiball-endpoint").build() }
    bind<MultiballService>() with singleton { instance<Retrofit>(tag = "multiball-endpoint").create(MultiballService::class.java) }
}
