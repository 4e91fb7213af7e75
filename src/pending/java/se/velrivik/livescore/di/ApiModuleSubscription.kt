/*
 * Registers a Kodein module whose bindings chain into one another: a base URL, an HTTP call
 * factory, a Retrofit builder and a Retrofit instance, all tagged "forza-subscriptions", feed an
 * untagged SubscriptionService. Every binding is a singleton created on first request, so the
 * OkHttpClient, call adapter, Gson and converter bindings pulled from elsewhere must exist in the
 * container by then.
 */
package se.velrivik.livescore.di

import android.app.Application

import com.google.gson.Gson

import okhttp3.Call
import okhttp3.OkHttpClient

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

import se.velrivik.livescore.subscription.api.SubscriptionService

fun Application.apiModuleSubscription() = Kodein.Module(
    name = "apiModuleSubscription",
    init = {
        bind<String>(tag = "forza-subscriptions") with singleton { "https://subscriber.api.example/" }

        bind<Call.Factory>(tag = "forza-subscriptions") with singleton { instance<OkHttpClient>(tag = "default-endpoint") }

        bind<Retrofit.Builder>(tag = "forza-subscriptions") with singleton {
            Retrofit.Builder().apply {
                baseUrl(instance<String>(tag = "forza-subscriptions"))
                callFactory(instance<Call.Factory>(tag = "forza-subscriptions"))
                addCallAdapterFactory(instance<CallAdapter.Factory>(tag = "rx-call-adapter"))

                // The Gson converter is a Kodein factory binding, called here with the container's
                // untagged Gson to produce the Converter.Factory.
                addConverterFactory(
                    factory<Gson, Converter.Factory>(tag = "converter-factory-gson").invoke(instance<Gson>())
                )
            }
        }

        bind<Retrofit>(tag = "forza-subscriptions") with singleton {
            // Built once from the shared builder, so every request for this tagged Retrofit gets
            // the same instance.
            instance<Retrofit.Builder>(tag = "forza-subscriptions").build()
        }

        bind<SubscriptionService>() with singleton {
            instance<Retrofit>(tag = "forza-subscriptions").create(SubscriptionService::class.java)
        }
    }
)
