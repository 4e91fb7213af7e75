/*
 * Sets up the app's HTTP stack for Kodein dependency injection: constants for cache size and
 * timeouts, a disk cache kept per language, and OkHttp builders that use them. It also binds
 * Retrofit call adapters and a Gson converter factory, then pulls in the other API modules.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import org.kodein.di.erased.with
import retrofit2.CallAdapter
import retrofit2.Converter
import se.velrivik.livescore.analytics.di.apiAnalyticsModule
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.GlobalHeadersInfoProvider
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.utils.OkHttpInjector
import se.velrivik.livescore.utils.network.EitherRxCallAdapterFactory
import se.velrivik.livescore.utils.network.EitherRxCallAdapterLogger
import java.io.File
import java.util.concurrent.TimeUnit

fun Application.apiModule() = Kodein.Module(name = "apiModule") {

    // 10 * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the constant a Long, which the Cache
    // constructor takes.
    val cacheMaxSize = 10 * 1024 * 1024L // 10 MiB
    constant("ok-http-client-cache-max-size") with cacheMaxSize
    // 5 s becomes 5000 ms and 20 s becomes 20000 ms; the builder reads both with
    // TimeUnit.MILLISECONDS.
    val connectTimeout = TimeUnit.SECONDS.toMillis(5)
    constant("connect-timeout-ms") with connectTimeout
    val readTimeout = TimeUnit.SECONDS.toMillis(20)
    constant("read-timeout-ms") with readTimeout

    // With language "sv" the directory is <cache>/http-cache/sv, so each language keeps separate
    // responses. As a singleton it is resolved once, at first use.
    bind("ok-http-client-cache-directory") from singleton {
        val language = with(instance<GlobalHeadersInfoProvider>()) { language }
        File(instance<File>("cache"), "http-cache/$language")
    }
    // A singleton, so every builder shares one on-disk cache.
    bind<Cache>() with singleton { Cache(instance("ok-http-client-cache-directory"), instance("ok-http-client-cache-max-size")) }
    // A provider gives a fresh builder on each request, so a caller's extra settings stay local to
    // it.
    bind<OkHttpClient.Builder>() with provider {
        OkHttpClient.Builder()
            .cache(instance())
            .connectTimeout(instance("connect-timeout-ms"), TimeUnit.MILLISECONDS)
            .readTimeout(instance("read-timeout-ms"), TimeUnit.MILLISECONDS)
            // The host setting (api.base.url), read on each request; without it requests are unchanged.
            .addInterceptor(ApiBaseUrl.interceptor())
            .let { instance<OkHttpInjector>().inject(it) }
    }

    bind<CallAdapter.Factory>("rx-call-adapter") with provider { retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create() }
    // Routes the adapter's error and debug messages to Timber under the given tag.
    bind<CallAdapter.Factory>("either-observable-call-adapter") with provider {
        EitherRxCallAdapterFactory.create(
            logger = object : EitherRxCallAdapterLogger {
                override fun e(tag: String, message: String, ex: Throwable) {
                    timber.log.Timber.tag(tag).e(ex, message)
                }

                override fun d(tag: String, message: String) {
                    timber.log.Timber.tag(tag).d(message)
                }
            }
        )
    }

    // A factory binding: the caller supplies the Gson, and each call creates a new converter
    // factory.
    bind<Converter.Factory>("converter-factory-gson") with factory { gson: Gson -> retrofit2.converter.gson.GsonConverterFactory.create(gson) }

    // importOnce skips a module that has already been imported.
    importOnce(apiModuleDefault())
    importOnce(apiModuleMultiball())
    importOnce(apiModuleDemux())
    importOnce(apiModulePlayerOfTheMatch())
    importOnce(apiAnalyticsModule())
    importOnce(apiModuleAds())
}
