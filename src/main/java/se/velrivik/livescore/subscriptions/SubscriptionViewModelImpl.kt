/*
 * A view model that turns subscription status, billing availability and user actions into a stream
 * of SubscriptionState values, plus a relay that asks the view to open the Google Play
 * subscription page. The constructor wires four Rx chains into the shared disposable. One chain
 * loads the subscription details and picks a Subscribed, CanMakePurchase or Error state. The
 * purchase and restore chains listen to actions only while the state is a matching NotSubscribed
 * variant, and they build the next state from that one. So the state relay is both an input and an
 * output of these chains.
 */
package se.velrivik.livescore.subscriptions

import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.subscription.interactor.PurchaseInteractor
import se.velrivik.livescore.subscription.interactor.RestorePurchasesInteractor
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscription.model.PurchaseFlowResult
import se.velrivik.livescore.subscription.model.SubscriptionDetails
import se.velrivik.livescore.subscriptions.actions.SubscriptionAction

class SubscriptionViewModelImpl(
    initialViewState: SubscriptionState,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val restorePurchasesInteractor: RestorePurchasesInteractor
) : SubscriptionViewModel() {

    override val actions: Relay<SubscriptionAction> = PublishRelay.create<SubscriptionAction>()
    /**
     * BehaviorRelay replays the latest state to each new subscriber, so the view and the internal
     * ofType chains start from the current value. toSerialized keeps accept calls from the several
     * chains that push into it from overlapping.
     */
    override val state: Relay<SubscriptionState> = BehaviorRelay.createDefault(initialViewState).toSerialized()
    override val toGooglePlaySubscriptionPage: Relay<Unit> = PublishRelay.create<Unit>()

    /**
     * Each chain that reads state still gets the latest value even if the status chain has already
     * emitted, because the BehaviorRelay replays it on subscribe.
     */
    init {
        subscribeForCurrentSubscriptionStatus()
        subscribeForOpenPurchaseDialog()
        subscribeForOpenGooglePlaySubscriptionPage()
        subscribeForRestorePurchase()
    }

    private fun buildNotSubscribedState(): Single<SubscriptionState> {
        // Billing availability is checked first. Items are fetched only when it is true, and a
        // false result becomes an Error holding a RuntimeException.
        return purchaseInteractor.canMakePurchases()
            .flatMap { canMakePurchases ->
                if (canMakePurchases) {
                    subscriptionInteractor.getPurchasableItems()
                        .map { itemsOrError ->
                            when (itemsOrError) {
                                is Either.Right -> SubscriptionState.NotSubscribed.CanMakePurchase(itemsOrError.b)
                                is Either.Left -> SubscriptionState.NotSubscribed.Error(itemsOrError.a)
                            }
                        }
                } else {
                    Single.just(
                        SubscriptionState.NotSubscribed.Error(RuntimeException("User can't make purchases."))
                    )
                }
            }
    }

    private fun buildSubscribedState(details: SubscriptionDetails): Single<SubscriptionState> {
        return Single.just(SubscriptionState.Subscribed(details))
    }

    private fun subscribeForCurrentSubscriptionStatus() {
        // An inactive subscription goes through buildNotSubscribedState, so a lapsed user is
        // offered the purchasable items. A Left becomes an Error state directly.
        disposable += subscriptionInteractor.getSubscriptionDetails()
            .flatMap { subscriptionDetailsOrError ->
                when (subscriptionDetailsOrError) {
                    is Either.Right -> {
                        val details = subscriptionDetailsOrError.b
                        if (details.isActive) {
                            buildSubscribedState(details)
                        } else {
                            buildNotSubscribedState()
                        }
                    }
                    is Either.Left -> Single.just(
                        SubscriptionState.NotSubscribed.Error(subscriptionDetailsOrError.a)
                    )
                }
            }
            .subscribe(state)
    }

    private fun subscribeForOpenGooglePlaySubscriptionPage() {
        disposable +=
            actions.ofType<SubscriptionAction.OpenGooglePlaySubscriptionPage>()
                .map { Unit }
                .subscribe(toGooglePlaySubscriptionPage)
    }

    private fun subscribeForOpenPurchaseDialog() {
        // distinctUntilChanged skips an equal CanMakePurchase, so the action listener is not
        // rebuilt. switchMap swaps in a new listener for each new CanMakePurchase, so results are
        // built from the newest state.
        disposable +=
            state.ofType<SubscriptionState.NotSubscribed.CanMakePurchase>()
                .distinctUntilChanged()
                .switchMap { currentState ->
                    actions.ofType<SubscriptionAction.OpenPurchaseDialog>()
                        .switchMapSingle { action ->
                            if (action.subscriptionType == null)
                                // A null subscriptionType yields a Single that never emits. The
                                // next OpenPurchaseDialog replaces it, as switchMapSingle also
                                // drops any purchase flow still pending.
                                Single.never()
                            else
                                purchaseInteractor.startPurchaseFlow(action.subscriptionType.id)
                        }
                        .map { purchaseFlowResult ->
                            when (purchaseFlowResult) {
                                is PurchaseFlowResult.Success -> SubscriptionState.Subscribed(
                                    purchaseFlowResult.subscriptionDetails
                                )
                                // Cancelling clears both error flags, so an error flag from an
                                // earlier failed purchase or restore is reset.
                                PurchaseFlowResult.Cancelled -> {
                                    currentState.copy(
                                        purchaseError = false,
                                        restorePurchaseError = false
                                    )
                                }
                                is PurchaseFlowResult.Error -> {
                                    // A failed purchase sets only purchaseError and leaves
                                    // restorePurchaseError as it was.
                                    currentState.copy(
                                        purchaseError = true
                                    )
                                }
                            }
                        }

                }
                .subscribe(state)
    }

    private fun subscribeForRestorePurchase() {
        // This chain matches every NotSubscribed variant, including Error, so restoring stays
        // available when items failed to load or billing is unavailable.
        disposable +=
            state.ofType<SubscriptionState.NotSubscribed>()
                .distinctUntilChanged()
                .switchMap { currentState ->
                    actions.ofType<SubscriptionAction.RestorePurchase>()
                        .switchMapSingle {
                            // switchMapSingle drops the result of a restore still pending when
                            // another RestorePurchase action arrives.
                            restorePurchasesInteractor.restorePurchases()
                        }
                        .map { subscriptionDetailsOrError ->
                            when (subscriptionDetailsOrError) {
                                is Either.Right -> SubscriptionState.Subscribed(
                                    subscriptionDetailsOrError.b
                                )
                                is Either.Left -> {
                                    // A failed restore leaves the user in the current
                                    // NotSubscribed state, passed through
                                    // markWithRestorePurchaseError, rather than in Subscribed.
                                    currentState.markWithRestorePurchaseError()
                                }
                            }
                        }
                }
                .subscribe(state)
    }

}
