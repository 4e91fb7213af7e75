/*
 * Builds a Kodein module that wires the default-endpoint HTTP stack: an untagged
 * OkHttpClient.Builder gets the global-headers and server-date interceptors, is built into the
 * client Retrofit uses as its call factory, and Retrofit then creates the service interfaces.
 * Bindings tagged "default-endpoint" sit beside other bindings of the same types. Singletons are
 * made once per container; providers make a new instance per lookup. The version name, user id,
 * BuildInfo, date holder, Gson and the adapter and converter factories must be bound by other
 * modules.
 */
package se.velrivik.livescore.di

import android.app.Application

import com.google.gson.Gson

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

import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.legacy.api.LegacyService
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.GlobalHeadersInfoProvider
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.GlobalHeadersInfoProviderImpl
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.GlobalHeadersInterceptor
import se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor.ServerDateNetworkInterceptor
import se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor.ServerDateProxy
import se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor.ServerDateProxyImpl
import se.velrivik.livescore.remote.Host

fun Application.apiModuleDefault(): Kodein.Module = Kodein.Module(
  name = "apiModuleDefault"
) {

  bind<String>(tag = "default-endpoint") with singleton {
    Host.FOOTBALL_ADDICTS.url
  }

  // A version_name of "5.0" gives "se.velrivik.livescore/5.0".
  bind<String>(tag = "user-agent") with singleton {
    "se.velrivik.livescore/${instance<String>(tag = "version_name")}"
  }

  // Being a provider, each interceptor instance gets its own headers-info object.
  bind<GlobalHeadersInfoProvider>() with provider {
    GlobalHeadersInfoProviderImpl(
      countryHelper = instance()
    )
  }

  // This is a provider, but the singleton builder below asks for it once, so this client keeps one
  // interceptor.
  bind<Interceptor>(tag = "global-headers-interceptor") with provider {
    GlobalHeadersInterceptor(
      userId = instance(),
      userAgent = instance<String>(tag = "user-agent"),
      device = instance<BuildInfo>().device,
      headersInfo = instance(),
      isDebug = instance<BuildInfo>().isDebug
    )
  }

  bind<ServerDateProxy>() with provider { ServerDateProxyImpl(dateHolder = instance()) }

  // It is added as a network interceptor, so it sees each real server response, including after
  // redirects, rather than only the final one.
  bind<Interceptor>(tag = "server-date-interceptor") with provider {
    ServerDateNetworkInterceptor(serverDateProxy = instance())
  }

  bind<OkHttpClient.Builder>(tag = "default-endpoint") with singleton {
    instance<OkHttpClient.Builder>()
      .addInterceptor(instance<Interceptor>(tag = "global-headers-interceptor"))
      .addNetworkInterceptor(instance<Interceptor>(tag = "server-date-interceptor"))
  }

  bind<OkHttpClient>(tag = "default-endpoint") with singleton {
    instance<OkHttpClient.Builder>(tag = "default-endpoint").build()
  }

  // Retrofit's callFactory takes a Call.Factory, so the client is re-exposed under that type.
  bind<Call.Factory>(tag = "default-endpoint") with singleton {
    instance<OkHttpClient>(tag = "default-endpoint")
  }

  bind<Retrofit.Builder>(tag = "default-endpoint") with singleton {
    // Retrofit tries call adapter factories in the order added, so the either-observable adapter
    // gets first pick of each return type before the plain Rx one.
    Retrofit.Builder()
      .baseUrl(instance<String>(tag = "default-endpoint"))
      .callFactory(instance<Call.Factory>(tag = "default-endpoint"))
      .addCallAdapterFactory(instance<CallAdapter.Factory>(tag = "either-observable-call-adapter"))
      .addCallAdapterFactory(instance<CallAdapter.Factory>(tag = "rx-call-adapter"))
      .addConverterFactory(factory<Gson, Converter.Factory>(tag = "converter-factory-gson")(instance()))
  }

  bind<Retrofit>(tag = "default-endpoint") with singleton {
    instance<Retrofit.Builder>(tag = "default-endpoint").build()
  }

  bind<LegacyService>() with singleton {
    // The call is made once, because of the singleton, and its result is shared.
    instance<Retrofit>(tag = "default-endpoint").create(LegacyService::class.java)
  }

  // The discover stories (screens/discover DiModule's DiscoverRepositoryImpl) are read from the same endpoint.
  bind<se.velrivik.livescore.screens.discover.DiscoverService>() with singleton {
    instance<Retrofit>(tag = "default-endpoint").create(se.velrivik.livescore.screens.discover.DiscoverService::class.java)
  }
}
