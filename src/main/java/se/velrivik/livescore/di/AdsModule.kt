package se.velrivik.livescore.di

import android.app.Application
import android.content.Context

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import retrofit2.Retrofit

import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.api.CouponService
import se.velrivik.livescore.ad_system.coupon.coupon_card.CouponInfoFactory
import se.velrivik.livescore.ad_system.coupon.coupon_card.CouponInfoFactoryImpl
import se.velrivik.livescore.ad_system.di.adSystemModule
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.controllers.VideoAdController
import se.velrivik.livescore.ads.gam.AdControllerFactory
import se.velrivik.livescore.ads.gam.AdControllerFactoryImpl
import se.velrivik.livescore.screens.coupon.CouponTracker
import se.velrivik.livescore.screens.coupon.CouponTrackerImpl

fun Application.adsModule() = Kodein.Module(name = "adsModule") {
    // Holds the negated flag: ads are requested only when the ads_disabled resource is false.
    bind(tag = "should_request_ads") from singleton { !instance<Context>().resources.getBoolean(R.bool.ads_disabled) }

    importOnce(adSystemModule())

    bind<AdControllerFactory>() with singleton { AdControllerFactoryImpl(instance()) }

    // The full-screen video screen's controller, by its ad's placement (activities/FullScreenVideoActivity):
    // the container has no page or ad card to give, so it works in the application's context, with no card.
    bind<VideoAdController>() with factory { placement: AdPlacement -> VideoAdController(instance<Context>(), placement, null) }

    // One tracker for the calendar, its day pages and their coupon cards.
    bind<CouponTracker>() with singleton { CouponTrackerImpl() }

    // The match list's coupon card (screens/coupon/coupon_card CouponCardModule): its ad repository by
    // the request's ad system (one repository serves every request here), the coupon behind its ad,
    // and the coupon it opens full screen.
    bind<AdRepository>() with factory { _: AdSystem -> instance<AdRepository>() }
    bind<CouponService>() with singleton { instance<Retrofit>("default-endpoint").create(CouponService::class.java) }
    bind<CouponInfoFactory>() with singleton { CouponInfoFactoryImpl(instance()) }
}
