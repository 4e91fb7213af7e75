/*
 * Registers Kodein bindings that build the ad-targeting and betting network services. Each
 * Retrofit service is assembled from pieces looked up by tag: a base URL string, an rx call
 * adapter, a call factory and a Gson converter factory. The services and the targeting object are
 * singletons, so the provider-scoped pieces behind them are resolved once, on first use.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargeting
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingAmazonDataSource
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingAmazonDataSourceImpl
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingAmazonService
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingImpl
import se.velrivik.livescore.ads.table.TableOddsService
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor.addXClientHeaders
import se.velrivik.livescore.multiball.api.BettingService
import se.velrivik.livescore.utils.locale.CountryHelper

fun Application.apiModuleAds() = Kodein.Module(name = "apiModuleAds") {

    bind<AdvertTargeting>() with singleton {
        AdvertTargetingImpl(
            advertTargetingStorage = instance(tag = "a_t"),
            remoteFeatures = instance(),
            bettingSettings = instance(),
            scope = instance()
        )
    }

    // The same tag also names a Retrofit.Builder and a Retrofit below, but Kodein keys bindings by
    // type as well as by tag, so they don't clash.
    bind<String>(tag = "advert-targeting-s3") with provider { "https://advert-targeting.example" }


    bind<String>(tag = "betting") with provider { "https://betting-api.example" }

    bind<AdvertTargetingAmazonService>() with singleton {
        val retrofit: Retrofit =
            instance(tag = "advert-targeting-s3"); retrofit.create(AdvertTargetingAmazonService::class.java)
    }

    // The converter factory comes from calling the tagged Gson factory binding with the
    // container's Gson.
    bind<Retrofit.Builder>(tag = "advert-targeting-s3") with provider {
        Retrofit.Builder()
            .baseUrl(instance<String>(tag = "advert-targeting-s3"))
            .addCallAdapterFactory(instance(tag = "rx-call-adapter"))
            .callFactory(instance(tag = "advert_targeting"))
            .addConverterFactory(factory<Gson, Converter.Factory>(tag = "converter-factory-gson")(instance<Gson>()))

    }

    // This is a provider, so every lookup builds a new client from the untagged builder. The
    // singleton service only triggers that once.
    bind<OkHttpClient>(tag = "advert_targeting") with provider { instance<OkHttpClient.Builder>().build() }
    bind<Call.Factory>(tag = "advert_targeting") with provider { instance<OkHttpClient>(tag = "advert_targeting") }

    bind<Retrofit>(tag = "advert-targeting-s3") with provider {
        instance<Retrofit.Builder>(tag = "advert-targeting-s3").build()
    }

    bind<AdvertTargetingAmazonDataSource>() with singleton {
        AdvertTargetingAmazonDataSourceImpl(
            instance(),
            instance(),
            instance()
        )
    }

    bind<TableOddsService>() with singleton {
        // This uses the Retrofit tagged default-endpoint, so its base URL and client come from
        // that binding.
        instance<Retrofit>(tag = "default-endpoint").create(TableOddsService::class.java)
    }



    bind<Interceptor>(tag = "betting") with singleton {
        // The version, country and debug flag are read once, when this singleton is first
        // resolved, and reused for every request. countryCode must be non-null at that moment.
        val versionName = instance<String>(tag = "version_name")
        val locale = instance<CountryHelper>().countryCode!!.lowercase()
        val isDebug = instance<BuildInfo>().isDebug
        // Each request is copied, given the client headers, and then passed down the chain.
        Interceptor { chain ->
            return@Interceptor chain.proceed(
                chain
                    .request()
                    .newBuilder()
                    .addXClientHeaders(versionName, locale, isDebug)
                    .build()
            )
        }
    }

    bind<Call.Factory>(tag = "betting") with singleton {
        // newBuilder copies the default client's settings and shares its connection pool. The
        // added interceptor affects only this betting client.
        instance<OkHttpClient.Builder>(tag = "default-endpoint").build().newBuilder()
            .addInterceptor(instance<Interceptor>(tag = "betting")).build()
    }

    bind<BettingService>() with singleton {
        // This is built inline. Unlike the targeting setup, it uses the betting URL and the
        // betting call factory.
        val retrofit = Retrofit.Builder()
            .baseUrl(instance<String>(tag = "betting"))
            .addCallAdapterFactory(instance(tag = "rx-call-adapter"))
            .callFactory(instance(tag = "betting"))
            .addConverterFactory(factory<Gson, Converter.Factory>(tag = "converter-factory-gson")(instance<Gson>()))
            .build()

        retrofit.create(BettingService::class.java)
    }

}
