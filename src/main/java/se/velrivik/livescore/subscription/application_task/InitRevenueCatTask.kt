/*
 * Configures the RevenueCat Purchases SDK when the application starts: the customer is identified
 * by the cached user id, customer-info updates are routed to the subscription repository's
 * listener, and the FCM push token is passed on when one is stored.
 */
package se.velrivik.livescore.subscription.application_task

import android.app.Application
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.subscription.R
import se.velrivik.livescore.subscription.repository.SubscriptionRepository

/**
 * Initializes the RevenueCat SDK and sets a listener for changes in subscription state
 */
class InitRevenueCatTask(
    private val subscriptionRepository: SubscriptionRepository,
    private val fcmSettings: FcmSettings,
    private val userIdCache: UserIdCache
) : ApplicationTask {

    override fun start(app: Application) {
        val revenueCatApiKey = app.resources.getString(R.string.revenue_cat_public_key)
        // The configure call has to come before the lines below, because they read
        // Purchases.sharedInstance, which relies on this configuration. Passing userIdCache.id as
        // appUserID links purchases to the app's own user id.
        Purchases.configure(PurchasesConfiguration.Builder(app, revenueCatApiKey).appUserID(userIdCache.id).build())
        Purchases.sharedInstance.updatedCustomerInfoListener = subscriptionRepository.customerInfoListener
        // When no FCM token is cached, the SDK receives no push token at this point.
        fcmSettings.fcmToken?.let {
            Purchases.sharedInstance.setPushToken(it)
        }
    }
}
