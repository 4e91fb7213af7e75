/*
 * Wraps the RevenueCat Purchases singleton. getPackages fetches the current offering's packages
 * and caches them, and getPackageById searches that cache. Customer info passed to
 * customerInfoListener is relayed to whoever is subscribed to observeCustomerInfo.
 */
package se.velrivik.livescore.subscription.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.subscription.util.SubscriptionException
import se.velrivik.livescore.utils.rx.safeOnSuccess

internal class SubscriptionRepositoryImpl(
    private val analyticsEngine: AnalyticsEngine,
) : SubscriptionRepository {
    // Packages from the last successful fetch, used by getPackageById
    private var packages: List<Package>? = null

    /**
     * PublishRelay replays nothing, so an observer that subscribes late sees only customer info
     * that arrives after it subscribes.
     */
    private val customerInfoStream: Relay<CustomerInfo> = PublishRelay.create()

    override val customerInfoListener: UpdatedCustomerInfoListener = UpdatedCustomerInfoListener { customerInfo ->
        customerInfoStream.accept(customerInfo)
    }

    /**
     * Looks only at the cache from the last successful fetch. Before any fetch, or when no product
     * id matches, it returns a Left.
     */
    override fun getPackageById(id: String): Either<Throwable, Package> =
        (packages ?: emptyList())
            .firstOrNull { it.product.id == id }
            ?.right()
            ?: RuntimeException("No packages available in memory.").left()

    /**
     * Both SDK callbacks finish with a Left or Right success value, so fetch failures never reach
     * onError. Failures are also tracked as non-fatal analytics events.
     */
    override fun getPackages(): Single<Either<Throwable, List<Package>>> =
        Single.create { emitter ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error ->
                    SubscriptionException("Failed to fetch packages.", error.message)
                        .also { exception ->
                            analyticsEngine.track(NonFatalError(exception))
                            emitter.safeOnSuccess(exception.left())
                        }
                },
                onSuccess = { offerings ->
                    offerings
                        .current
                        ?.availablePackages
                        .orEmpty()
                        .also { packages ->
                            this.packages = packages
                            // A missing current offering becomes an empty list. That empty list
                            // still replaces the cache and is emitted as a Right, so it counts as
                            // success.
                            emitter.safeOnSuccess(packages.right())
                        }
                }
            )
        }

    /**
     * hide() exposes the relay as a plain Observable, so callers cannot push values into it.
     */
    override fun observeCustomerInfo(): Observable<CustomerInfo> =
        customerInfoStream.hide()
}
