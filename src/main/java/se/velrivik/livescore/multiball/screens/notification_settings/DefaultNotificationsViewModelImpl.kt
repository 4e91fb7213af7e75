/*
 * Keeps the enabled state of the default notification categories in one BehaviorRelay that two
 * streams write to. One is the repository's stored defaults, mapped to one item per category; the
 * other is the result of each user toggle once it is written back. Toggle actions arrive on
 * actionRelay and are handled one at a time against the latest list. An updated list is published
 * only after the repository write completes.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.utils.rx.observable.deferred
import se.velrivik.livescore.utils.rx.observable.just

class DefaultNotificationsViewModelImpl(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository
) : DefaultNotificationsViewModel() {

    /**
     * Built once; every item list and every ToggleAll write covers exactly these categories.
     */
    private val categories = NotificationCategory.fromEntityTypes(
        NotificationEntityType.TOURNAMENT,
        NotificationEntityType.TEAM,
        NotificationEntityType.MATCH,
        NotificationEntityType.PLAYER
    )

    /**
     * Holds only the latest list, so whichever source emits last, the repository stream or a
     * finished toggle, decides the state.
     */
    private val availableItems: Relay<List<NotificationToggleItem>> = BehaviorRelay.create<List<NotificationToggleItem>>()

    private val actionRelay: Relay<NotificationToggleAction> = PublishRelay.create<NotificationToggleAction>()

    init {
        subscribeForInitialDefaultNotifications()
        subscribeForToggleActions()
    }

    private fun subscribeForInitialDefaultNotifications() {
        disposable += notificationSubscriptionRepository.observeDefaultNotifications()
            .map { exiting ->
                categories.map { category -> NotificationToggleItem(category, exiting.contains(category), false, false) }
            }
            .subscribe(availableItems)
    }

    private fun subscribeForToggleActions() {
        // Actions are applied one after another, each to the latest states at the time it starts.
        // A failed write skips that action and keeps the toggle stream running.
        disposable += toggleActions
            .concatMap { action ->
                availableItems.take(1).concatMap { available: List<NotificationToggleItem> ->
                    when (action) {
                        is NotificationToggleAction.SingleToggle -> {
                            val item = action.notificationToggleItem
                            val update = if (item.isChecked) {
                                notificationSubscriptionRepository.addDefaultNotificationCategories(listOf(item.category))
                            } else {
                                notificationSubscriptionRepository.removeDefaultNotificationCategories(listOf(item.category))
                            }

                            // Built from the snapshot taken when the action started and emitted
                            // after the write completes; only the toggled category changes. From A
                            // off, B on, C off, checking A gives all on.
                            update.andThen(
                                available.map {
                                            it.copy(
                                                isChecked = if (it.category == item.category) item.isChecked else it.isChecked
                                            )
                                        }.just().deferred()
                            )
                        }
                        is NotificationToggleAction.ToggleAll -> {
                            val update = if (action.selected) {
                                notificationSubscriptionRepository.addDefaultNotificationCategories(categories)
                            } else {
                                notificationSubscriptionRepository.removeDefaultNotificationCategories(categories)
                            }

                            // Every category gets the selected value, matching the write above,
                            // which covers all categories.
                            update.andThen(
                                available.map {
                                            it.copy(
                                                isChecked = action.selected
                                            )
                                        }.just().deferred()
                            )
                        }
                    }
                }.onErrorResumeNext(Observable.empty<List<NotificationToggleItem>>())
            }
            .subscribe(availableItems)
    }

    override fun observeInitialDefaultNotifications(): Observable<List<NotificationToggleItem>> {
        // Emits the current list, or the first one to arrive, and then completes.
        return availableItems.take(1)
    }

    override fun observeAllSelected(): Observable<Boolean> {
        // Passes a value only when it differs from the one before, so a run of fully enabled lists
        // gives true once.
        return availableItems
            .map { available -> available.all { it.isChecked } }
            .distinctUntilChanged()
    }

    override val toggleActions: Relay<NotificationToggleAction>
        get() = actionRelay
}
