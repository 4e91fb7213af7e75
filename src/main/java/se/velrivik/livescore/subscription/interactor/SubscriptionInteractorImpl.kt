/*
 * Serves subscription state to the app: purchasable items mapped from repository packages,
 * subscription details as a one-shot query or a stream of customer info, and an ad-free flag. The
 * flag starts from the persisted DataSettings value. A subscription started at construction keeps
 * it current by writing each distinct value from observeIsAdFree to both DataSettings and the
 * in-memory field that isAdFree reads.
 */
package se.velrivik.livescore.subscription.interactor

import arrow.core.Either
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.isAdFree
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.mappers.toPurchasableItem
import se.velrivik.livescore.subscription.mappers.toSubscriptionDetails
import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails
import se.velrivik.livescore.subscription.repository.SubscriptionRepository
import se.velrivik.livescore.subscription.util.SubscriptionException
import se.velrivik.livescore.subscription.util.isForzaLegend
import se.velrivik.livescore.utils.rx.observable.just
import se.velrivik.livescore.utils.rx.safeOnSuccess

class SubscriptionInteractorImpl(
    private val analytics: AnalyticsEngine,
    private val features: Features,
    private val subscriptionRepository: SubscriptionRepository,
    private val dataSettings: DataSettings,
    schedulers: SchedulersFactory
) : SubscriptionInteractor {

    /**
     * Seeded from persisted settings so isAdFree has an answer before any customer info arrives.
     */
    private var adFree: Boolean = dataSettings.isAdFree

    init {
        // Runs on the io scheduler, and each emission updates the persisted and in-memory flags
        // together.
        observeIsAdFree()
            .subscribeOn(schedulers.io())
            .subscribe { value ->
                dataSettings.isAdFree = value
                setAdFree(value)
            }
    }

    override fun getPurchasableItems(): Single<Either<Throwable, List<PurchasableItem>>> {
        // Keeps the Either shape: a Left passes through unchanged, and a Right list is converted
        // item by item, so an empty list stays empty.
        return subscriptionRepository.getPackages()
            .map { result ->
                result.map { list ->
                    list.map { pckg ->
                        pckg.toPurchasableItem()
                    }
                }
            }
    }

    override fun getSubscriptionDetails(): Single<Either<Throwable, SubscriptionDetails>> {
        // Wraps the callback API in a Single that emits success in both branches, so a failure
        // reaches subscribers as a Left rather than an Rx error.
        return Single.create<Either<Throwable, SubscriptionDetails>> { emitter ->
            Purchases.sharedInstance.getCustomerInfoWith(
                { error ->
                    val exception = SubscriptionException(
                        "Failed to get purchaser info.",
                        error.message
                    )
                    analytics.track(NonFatalError(exception))
                    emitter.safeOnSuccess(Either.left(exception))
                },
                { purchaserInfo ->
                    emitter.safeOnSuccess(Either.right(purchaserInfo.toSubscriptionDetails()))
                }
            )
        }
    }

    override fun isAdFree() = adFree

    override fun observeIsAdFree(): Observable<Boolean> {
        // With fakeSubscription on, this emits a constant true. Otherwise each customer info maps
        // to isForzaLegend and repeats are dropped, so true, true, false emits true, false.
        return when (features.fakeSubscription.value) {
            true -> true.just()
            false -> subscriptionRepository.observeCustomerInfo()
                .map { purchaserInfo -> purchaserInfo.isForzaLegend() }.distinctUntilChanged()
        }
    }

    override fun observeSubscriptionDetails(): Observable<SubscriptionDetails> {
        return subscriptionRepository.observeCustomerInfo().map { purchaserInfo -> purchaserInfo.toSubscriptionDetails() }
    }

    /**
     * Changes only the in-memory flag; the init block persists values itself.
     */
    fun setAdFree(adFree: Boolean) {
        this.adFree = adFree
    }
}
