/*
 * Drives three Play Billing interactors (restore, purchase validation and the first subscription
 * state) against Answers, a SubscriptionRepository whose server status, purchase events and
 * offered items each test fixes up front. Each interactor's stream is collected with
 * toList().blockingGet(). The assertions therefore compare the whole ordered list of
 * SubscriptionState values emitted before completion, not just the last one. Events the validation
 * interactor tracks land in the tracked list, which that test counts by type.
 */
package se.velrivik.livescore.subscriptions.interactors

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.SameThreadSchedulers
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.amazon.SubscriptionFailureEvent
import se.velrivik.livescore.billing.entities.BillingResponse
import se.velrivik.livescore.domain.PurchasableItem
import se.velrivik.livescore.domain.Purchase
import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.model.PurchaseEvent
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository

/**
 * The older Play Billing flow's steps: a restore that finds no purchase keeps the offer, a purchase
 * the receipt validation refuses ends unpaid, and a store with nothing to offer is an error.
 */
class PlayBillingInteractorsTest {

    /**
     * This is the state an unpaid user sees with one monthly item on offer. The restore is
     * expected to hand this same value back when it finds nothing.
     */
    private val offer = SubscriptionState.Content.NotSubscribed.Idle(
        listOf(PurchasableItem(SubscriptionId.MONTHLY_SUBSCRIPTION, "1 EUR", "P7D"))
    )

    /** The server's and the store's answers as the test sets them. */
    private class Answers(
        val server: SubscriptionStatus,
        val events: List<PurchaseEvent> = emptyList(),
        val items: List<PurchasableItem> = emptyList()
    ) : SubscriptionRepository {
        // Every reply builds its Subscription the same way, so between tests only the status
        // differs. getSubscription reports NotSubscribed whatever server holds; only
        // updateSubscriptionStatusFromServer and validateSubscription return server.
        private fun subscription(status: SubscriptionStatus) = Subscription(SubscriptionType.parse(""), status, null, Date())
        override fun getSubscription() = Observable.just(subscription(SubscriptionStatus.NotSubscribed))
        override fun updateSubscriptionStatusFromServer() = Observable.just(subscription(server))
        // Answering BillingUnavailable means no test gets a purchase past this call.
        override fun buySubscription(activity: Activity, id: SubscriptionId) = Observable.just(BillingResponse.BillingUnavailable)
        override fun getPurchasableItems(ids: List<SubscriptionId>) = Observable.just(items)
        override fun showSubscriptionFragment() = true
        override fun validateSubscription(purchase: Purchase) = Observable.just(subscription(server))
        override fun isAdFree() = Observable.just(false)
        override fun saveSubscription(subscription: Subscription) = Completable.complete()
        // fromIterable emits the events in list order and then completes, so a stream built on it
        // can finish and toList can return.
        override fun waitForPurchaseEvents() = Observable.fromIterable(events)
    }

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val tracked = mutableListOf<Event>()
    private val analytics = object : AnalyticsEngine {
        override fun track(event: Event) { tracked += event }
    }

    @Test
    fun aRestoreThatFindsNoPurchaseKeepsTheOfferAndAFailureIsAnError() {
        // The same offer goes into both restores. NotSubscribed from the server must leave it
        // unchanged, while BillingError must replace it with a single Error.
        assertEquals(listOf(offer), RestorePurchaseInteractorImpl(Answers(SubscriptionStatus.NotSubscribed)).restorePurchases(offer).toList().blockingGet())
        assertEquals(listOf(SubscriptionState.Error), RestorePurchaseInteractorImpl(Answers(SubscriptionStatus.BillingError)).restorePurchases(offer).toList().blockingGet())
    }

    @Test
    fun aPurchaseTheServerRefusesEndsUnpaidAndACancelReturnsToTheOffer() {
        val purchase = Purchase(SubscriptionId.YEARLY_SUBSCRIPTION, "order", "package", 0L, "token", true)
        // There are two events, in this order. The success sends the purchase to validation, which
        // the server answers with ServerError, and then the user cancels.
        val refused = Answers(SubscriptionStatus.ServerError, listOf(PurchaseEvent.PurchaseSuccess(purchase), PurchaseEvent.Failure.UserCanceled))

        // The validation runs with SameThreadSchedulers, and the states are read with blockingGet
        // on this thread.
        val states = ValidateSubscriptionInteractorImpl(refused, analytics, "ad", SameThreadSchedulers)
            .validatePurchase(offer, SubscriptionId.YEARLY_SUBSCRIPTION).toList().blockingGet()

        // The expected count of two matches the two failures in the event list: the refused
        // purchase and the cancel.
        assertEquals(listOf(SubscriptionState.ValidationError, offer), states)
        assertEquals(2, tracked.filterIsInstance<SubscriptionFailureEvent>().size)
    }

    @Test
    fun anUnpaidUserWithNothingOnOfferGetsAnError() {
        // Answers' items default to an empty list, so getPurchasableItems offers nothing to this
        // unpaid user.
        val interactor = SubscriptionInteractorImpl(Answers(SubscriptionStatus.NotSubscribed))
        assertEquals(listOf(SubscriptionState.Error), interactor.getSubscriptionState().toList().blockingGet())
    }
}
