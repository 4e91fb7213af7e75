package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.on
import se.velrivik.livescore.ads.gam.AdPropertiesBuilder
import se.velrivik.livescore.model.remote.old_entities.Match

fun Application.googleAdManagerModule() = Kodein.Module("googleAdManagerModule") {
    // A factory, not a singleton: each lookup with a Match builds a new map for that match (none,
    // as the coupon card asks: the general properties only, AdPropertiesBuilder.build(null)).
    // Callers need the "default_ad_properties" tag to reach it, since the bare Map type alone does
    // not select it.
    bind<Map<String, Any>>("default_ad_properties") with factory { match: Match? ->
        AdPropertiesBuilder(
            this@googleAdManagerModule,
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(tag = "preferences"),
            instance(),
            on(this@googleAdManagerModule).instance(),
            instance()
        ).build(match)
    }
}
