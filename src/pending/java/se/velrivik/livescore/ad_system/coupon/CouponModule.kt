/*
 * Builds a Kodein module that wires the coupon ad feature. The interactor depends on the ad and
 * coupon repositories and an ad request factory, the coupon repository depends on the coupon
 * service, and the service is created from the Retrofit instance tagged default-endpoint. Every
 * dependency is resolved with instance() from the container that imports this module.
 */
package se.velrivik.livescore.ad_system.coupon

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

import se.velrivik.livescore.ad_system.api.CouponService
import se.velrivik.livescore.ad_system.coupon.coupon_card.CouponInfoFactory
import se.velrivik.livescore.ad_system.coupon.coupon_card.CouponInfoFactoryImpl
import se.velrivik.livescore.ad_system.coupon.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.coupon.interactor.CouponInteractorImpl
import se.velrivik.livescore.ad_system.coupon.repository.CouponRepository
import se.velrivik.livescore.ad_system.coupon.repository.CouponRepositoryImpl

fun Application.couponAdModule() = Kodein.Module(
        name = "couponAdModule"
) {
    // A provider binding builds a new interactor on every lookup, so separate callers never share
    // one instance.
    bind<CouponInteractor>() with provider {
        CouponInteractorImpl(
                adRepository = instance(),
                couponRepository = instance(),
                adRequestFactory = instance()
        )
    }

    // analyticsEngine, schedulersFactory and multiballService must also be bound in the importing
    // container, or resolving the repository fails.
    bind<CouponRepository>() with provider {
        CouponRepositoryImpl(
                analyticsEngine = instance(),
                schedulersFactory = instance(),
                couponService = instance(),
                multiballService = instance()
        )
    }

    // A singleton binding creates the Retrofit service once per container, on first use; it needs
    // a Retrofit bound under the tag default-endpoint.
    bind<CouponService>() with singleton {
        instance<Retrofit>("default-endpoint").create(CouponService::class.java)
    }

    bind<CouponInfoFactory>() with provider {
        CouponInfoFactoryImpl(
                provider = instance()
        )
    }
}
