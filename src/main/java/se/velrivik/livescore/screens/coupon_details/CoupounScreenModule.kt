/*
 * Builds per-fragment Kodein bindings for the coupon web screen. It binds an interface
 * implementation built from the host activity, the fragment's coupon, a Gson instance and an event
 * interactor wrapping the AnalyticsEngine, plus a tagged string.
 */
package se.velrivik.livescore.screens.coupon_details

import com.google.gson.GsonBuilder
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.ads.CouponInfoContract
import se.velrivik.livescore.screens.coupon_details.web.CouponWebAppInterface
import se.velrivik.livescore.screens.coupon_details.web.CouponWebAppInterfaceImpl
import se.velrivik.livescore.screens.coupon_details.web.CouponWebEventInteractor
import se.velrivik.livescore.screens.coupon_details.web.CouponWebEventInteractorImpl

fun couponScreenModule(fragment: CouponFragment): Kodein.Module = Kodein.Module("couponScreenModule") {
    // Read lazily, on the first resolution of CouponWebAppInterface, so the fragment's arguments
    // must be set by then. The literal key must match CouponActivity's extra key.
    val couponInfo: CouponInfoContract by lazy {
        fragment.arguments?.getSerializable("intent_extra_coupon_info") as? CouponInfoContract
            ?: throw RuntimeException("Argument has to be not null.")
    }

    bind<CouponWebAppInterface>() with singleton {
        CouponWebAppInterfaceImpl(
            fragment.requireActivity(),
            couponInfo,
            GsonBuilder().disableHtmlEscaping().create(),
            instance<CouponWebEventInteractor>()
        )
    }
    bind<CouponWebEventInteractor>() with singleton { CouponWebEventInteractorImpl(instance<AnalyticsEngine>()) }
    bind<String>(tag = "coupon_web_interface_url") with singleton { "https://coupon.betting.example" }
}
