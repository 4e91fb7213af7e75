/*
 * Builds SubscriptionInteractorImpl over a hand-made repository whose customer info listener
 * pushes into a PublishSubject, and over reflection proxies for DataSettings, Features,
 * SchedulersFactory and AnalyticsEngine. Each test feeds customer info through the listener, then
 * checks both the interactor's isAdFree() and the value the fake DataSettings was last given.
 * Every scheduler is trampoline, which lets the assertions follow onReceived directly.
 */
package se.velrivik.livescore.subscription.interactor

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.repository.SubscriptionRepository

/**
 * The ad-free flag follows the store's customer info: only an active FORZA_LEGEND entitlement
 * removes the ads, the flag is persisted in DataSettings, and it falls back when the entitlement
 * lapses.
 */
@RunWith(RobolectricTestRunner::class)
class AdFreeTest {

    /**
     * A PublishSubject hands out only values pushed after subscription, which is why each test
     * creates the interactor before firing the listener.
     */
    private val customerInfo = PublishSubject.create<CustomerInfo>()
    /**
     * Backing value of the fake DataSettings; the interactor's isAdFree and setAdFree calls read
     * and write it.
     */
    private var storedAdFree = false

    /**
     * Creates a java.lang.reflect.Proxy for interface T that routes every call to answer with the
     * method's name and arguments. Proxy works only for interfaces, and the answer must fit the
     * method's return type: a null returned for a primitive return type fails when unboxed.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * Any settings call other than isAdFree and setAdFree throws, so a test fails if the
     * interactor reaches for other settings.
     */
    private val dataSettings: DataSettings = fake { name, args ->
        when (name) {
            "isAdFree" -> storedAdFree
            "setAdFree" -> { storedAdFree = args!![0] as Boolean; null }
            else -> throw UnsupportedOperationException(name)
        }
    }
    /**
     * getFakeSubscription returns a Feature named fake_subscription built with false; any other
     * Features call throws.
     */
    private val features: Features = fake { name, _ ->
        if (name == "getFakeSubscription") Feature("fake_subscription", false, "") else throw UnsupportedOperationException(name)
    }
    /**
     * The answer ignores which method was called, so every SchedulersFactory method,
     * from(executor) included, gives trampoline.
     */
    private val schedulers: SchedulersFactory = fake { _, _ -> Schedulers.trampoline() }
    /**
     * Accepts every call and returns null, so tracked events are dropped.
     */
    private val analytics: AnalyticsEngine = fake { _, _ -> null }

    private val repository = object : SubscriptionRepository {
        // getPackages never emits and getPackageById always fails; neither is expected to be
        // reached here.
        override fun getPackages(): Single<Either<Throwable, List<Package>>> = Single.never()
        override fun getPackageById(id: String): Either<Throwable, Package> = Either.left(IllegalStateException())
        override fun observeCustomerInfo(): Observable<CustomerInfo> = customerInfo
        override val customerInfoListener = UpdatedCustomerInfoListener { customerInfo.onNext(it) }
    }

    /**
     * null gives a customer with no entitlements at all; true or false gives a single
     * "forza_legend" entitlement, active or not, since listOfNotNull drops the null.
     */
    private fun customer(forzaLegendActive: Boolean?) = CustomerInfo(
        EntitlementInfos(
            listOfNotNull(forzaLegendActive?.let { active ->
                EntitlementInfo(
                    "forza_legend", active, true, PeriodType.NORMAL, Date(), Date(), Date(), Store.PLAY_STORE,
                    "forza_monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject(),
                )
            }).associateBy { it.identifier }
        ),
        emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null, JSONObject("""{"subscriber":{}}"""),
    )

    private fun interactor() = SubscriptionInteractorImpl(analytics, features, repository, dataSettings, schedulers)

    @Test
    fun anUnpaidUserKeepsTheAds() {
        val interactor = interactor()

        repository.customerInfoListener.onReceived(customer(forzaLegendActive = null))

        assertFalse(interactor.isAdFree())
        assertFalse(storedAdFree)
    }

    @Test
    fun anActiveForzaLegendRemovesTheAdsUntilItLapses() {
        val interactor = interactor()

        repository.customerInfoListener.onReceived(customer(forzaLegendActive = true))
        assertTrue(interactor.isAdFree())
        assertTrue(storedAdFree)

        // The same entitlement turning inactive must switch both the interactor's answer and the
        // stored flag back.
        repository.customerInfoListener.onReceived(customer(forzaLegendActive = false))
        assertFalse(interactor.isAdFree())
        assertFalse(storedAdFree)
    }
}
