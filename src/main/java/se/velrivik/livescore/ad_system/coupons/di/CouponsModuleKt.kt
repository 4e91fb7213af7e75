/*
 * Registers the coupon feature's dependencies in a Kodein module. CouponsService is bound as a
 * singleton, so all consumers share the one instance built from injected collaborators.
 * CouponInteractor is bound as a provider, so each lookup builds a new instance around that shared
 * service.
 */
package se.velrivik.livescore.ad_system.coupons.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.coupons.CouponsService
import se.velrivik.livescore.ad_system.coupons.CouponsServiceImpl
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractorImpl

fun Application.couponsModule() = Kodein.Module(name="couponsModule") {
    bind<CouponsService>() with singleton {
        // The two SharedPreferences are told apart only by their tags, and each tag must match a
        // tagged binding elsewhere, or retrieval fails when the service is first built.
        CouponsServiceImpl(
            okHttpBuilder=instance(),
            scope=instance(),
            remoteFeatures=instance(),
            countryHelper=instance(),
            multiballService=instance(),
            couponRecordsPreferences=instance(tag="coupon_records"),
            couponNotificationRecordsPreferences=instance(tag="coupon_notification_records"),
            notificationSubscriptionRepository=instance()
        )
    }

    bind<CouponInteractor>() with provider {
        CouponInteractorImpl(
            couponsService=instance(),
            timeProvider=instance(),
            subscriptionInteractor=instance()
        )
    }
}
