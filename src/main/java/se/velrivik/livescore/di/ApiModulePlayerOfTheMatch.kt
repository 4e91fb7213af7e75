/*
 * Builds a Retrofit-backed PlayerOfTheMatchService through a chain of Kodein singletons: base URL,
 * then builder, then built Retrofit, then service. The String, builder and Retrofit bindings are
 * tagged "player-of-the-match" so they don't clash with same-typed bindings. The call factory, Rx
 * adapter and Gson converter come from other tagged bindings.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.google.gson.Gson
import okhttp3.Call
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import se.velrivik.livescore.remote.Host
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchService

fun Application.apiModulePlayerOfTheMatch() = Kodein.Module("apiModulePlayerOfTheMatch") {
    bind<String>(tag = "player-of-the-match") with singleton { Host.PLAYER_OF_THE_MATCH.url }

    bind<Retrofit.Builder>(tag = "player-of-the-match") with singleton {
        Retrofit.Builder()
            .baseUrl(instance<String>(tag = "player-of-the-match"))
            .callFactory(instance<Call.Factory>(tag = "default-endpoint"))
            .addCallAdapterFactory(instance<CallAdapter.Factory>(tag = "rx-call-adapter"))
            .addConverterFactory(factory<Gson, Converter.Factory>(tag = "converter-factory-gson").invoke(instance()))
    }

    bind<Retrofit>(tag = "player-of-the-match") with singleton {
        instance<Retrofit.Builder>(tag = "player-of-the-match").build()
    }

    // Bound without a tag, so consumers inject the service by type alone.
    bind<PlayerOfTheMatchService>() with singleton {
        instance<Retrofit>(tag = "player-of-the-match").create(PlayerOfTheMatchService::class.java)
    }
}
