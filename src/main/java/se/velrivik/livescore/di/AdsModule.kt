package se.velrivik.livescore.di

import android.app.Application
import android.content.Context

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.di.adSystemModule
import se.velrivik.livescore.ads.gam.AdControllerFactory
import se.velrivik.livescore.ads.gam.AdControllerFactoryImpl

fun Application.adsModule() = Kodein.Module(name = "adsModule") {
    // Holds the negated flag: ads are requested only when the ads_disabled resource is false.
    bind(tag = "should_request_ads") from singleton { !instance<Context>().resources.getBoolean(R.bool.ads_disabled) }

    importOnce(adSystemModule())

    bind<AdControllerFactory>() with singleton { AdControllerFactoryImpl(instance()) }
}
