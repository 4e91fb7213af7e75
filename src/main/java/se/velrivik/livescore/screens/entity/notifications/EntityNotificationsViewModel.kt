/*
 * Turns UI actions into notification subscription changes for one entity and publishes the
 * resulting screen state. The first NotificationEntityFetched action starts a repository
 * observation that rebuilds the state as Content, or emits Unavailable once if the notification
 * function is off. Toggle actions wait for the first Content, and RemoveNotifications actions are
 * dropped until then, because both need the entity held in the latest Content.
 * ShowAllNotifications actions are only forwarded to routeToAllNotifications, and each completed
 * subscription change pushes the new number of selected categories into selectedCount.
 */
package se.velrivik.livescore.screens.entity.notifications

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem

class EntityNotificationsViewModel(
    private val phoneServicesSettings: PhoneServicesSettings,
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository
) : RxViewModel() {

    val routeToAllNotifications: PublishRelay<ShowAllNotifications> = PublishRelay.create<ShowAllNotifications>()

    val actions: Relay<NotificationsAction> = PublishRelay.create()

    /**
     * Starts at Init and replays the latest value to each new subscriber, which lets toggle
     * handling read the current Content on demand; serialized so concurrent accept calls are not
     * interleaved.
     */
    val state: Relay<NotificationsState> = BehaviorRelay.createDefault<NotificationsState>(NotificationsState.Init).toSerialized()

    private val selectedCount: Relay<Int> = PublishRelay.create()

    /**
     * Read from settings on first use and then cached, so a later change to the setting does not
     * affect this view model.
     */
    private val notificationsEnabledLazy: Lazy<Boolean> = lazy {
        phoneServicesSettings.getState().isNotificationFunctionEnabled
    }

    /**
     * Every subscription to the publish relays is made here, before any action can be accepted; a
     * PublishRelay drops values that arrive while it has no subscriber.
     */
    init {
        subscribeForNotificationsButtonClicks()
        subscribeForToggles()
        subscribeForRouting()
        subscribeForNotifications()
    }

    private fun isNotificationsEnabled() = notificationsEnabledLazy.value

    private fun addCustomNotificationCategoriesForEntity(content: NotificationsState.Content, categories: List<NotificationCategory>) =
        notificationSubscriptionRepository.addCustomNotificationsForEntity(content.entity, categories)
            .doOnComplete {
                // Count after adding: the categories already checked in content, united with the
                // added ones, so duplicates count once, e.g. checked {A, B} plus [B, C] gives 3.
                selectedCount.accept(
                    content.allItems
                        .filterIsInstance(NotificationItem.ToggleItem::class.java)
                        .map { it.toggleItem }
                        .filter { it.isChecked }
                        .map { it.category }
                        .union(categories)
                        .size
                )
            }

    private fun removeCustomNotificationCategoriesForEntity(content: NotificationsState.Content, categories: List<NotificationCategory>) =
        notificationSubscriptionRepository.removeCustomNotificationsForEntity(content.entity, categories)
            .doOnComplete {
                // Count after removal: the checked categories minus the removed ones, e.g. checked
                // {A, B} minus [B] gives 1.
                selectedCount.accept(
                    content.allItems
                        .filterIsInstance(NotificationItem.ToggleItem::class.java)
                        .map { it.toggleItem }
                        .filter { it.isChecked }
                        .map { it.category }
                        .subtract(categories)
                        .size
                )
            }

    /**
     * Replaces the entity's whole selection with exactly the checked categories in list, so the
     * reported count is simply their number.
     */
    private fun applyCustomNotificationsForEntity(entity: NotificationEntity, list: List<NotificationItem.ToggleItem>): Completable {
        val categories = list
            .map { it.toggleItem }
            .filter { it.isChecked }
            .map { it.category }

        return notificationSubscriptionRepository.applyCustomNotificationsForSelection(
            NotificationSelection.WithStatus.Customize(
                entity,
                false,
                categories
            )
        ).doOnComplete {
            selectedCount.accept(
                categories.size
            )
        }
    }

    /**
     * Clears every notification for the entity, so the count drops straight to 0.
     */
    private fun applyNoneNotificationsForEntities(entity: NotificationEntity) =
        notificationSubscriptionRepository.removeAllNotificationsForEntities(entity)
            .doOnComplete { selectedCount.accept(0) }

    // Without custom notifications yet, the whole current selection (with the toggle applied) becomes the custom one.
    private fun checkCustomCategory(toggle: Toggle, content: NotificationsState.Content): Completable =
        if (content.entity.status != NotificationStatus.CUSTOMIZE) {
            // Only the toggled category takes its new value. For example, toggling A off while A
            // and B are checked leaves only B checked, and that single category becomes the custom
            // selection.
            val list = content.allItems
                .filterIsInstance(NotificationItem.ToggleItem::class.java)
                .map { item ->
                    item.copy(
                        toggleItem = with(item.toggleItem) {
                            copy(
                                isChecked = when {
                                    category == toggle.notificationToggleItem.category -> toggle.notificationToggleItem.isChecked
                                    else -> isChecked
                                }
                            )
                        }
                    )
                }
            applyCustomNotificationsForEntity(content.entity, list)
        } else {
            // Already customized, so only the one toggled category is added or removed, leaving
            // the rest of the selection untouched.
            when {
                toggle.notificationToggleItem.isChecked -> {
                    addCustomNotificationCategoriesForEntity(content, listOf(toggle.notificationToggleItem.category))
                }
                else -> removeCustomNotificationCategoriesForEntity(content, listOf(toggle.notificationToggleItem.category))
            }
        }

    private fun subscribeForNotifications() {
        // Only the first fetch event is used, and any later NotificationEntityFetched actions are
        // ignored.
        disposable += actions.ofType(NotificationEntityFetched::class.java)
            .take(1)
            .switchMap { (entity) ->
                if (isNotificationsEnabled()) {
                    notificationSubscriptionRepository.observeNotificationEntityWithDefault(entity)
                        .switchMap { notificationEntityWithDefault ->
                            notificationSubscriptionRepository.observeNotificationCategoriesForEntity(notificationEntityWithDefault)
                                .map { chosenCategories ->
                                    val allItems = NotificationCategory.fromEntityType(entity.type)
                                        .map { category -> toItem(category, chosenCategories) }
                                    // Shows only the categories in defaultCategories, ordered by
                                    // their position there, while allItems keeps every category
                                    // for this entity type.
                                    val list = allItems
                                        .filter { defaultCategories.contains(it.toggleItem.category) }
                                        .sortedBy { defaultCategories.indexOf(it.toggleItem.category) }
                                    // The selected count comes from chosenCategories, and a
                                    // ShowAll item is appended after the shown toggles.
                                    NotificationsState.Content(
                                        notificationEntityWithDefault,
                                        allItems,
                                        list + NotificationItem.ShowAll(R.string.show_all_notifications, notificationEntityWithDefault),
                                        chosenCategories.size
                                    )
                                }
                        }
                } else {
                    Observable.just(NotificationsState.Unavailable)
                }
            }
            .subscribe(state)
    }

    private fun subscribeForNotificationsButtonClicks() {
        // Each new Content restarts the inner subscription, so removal always targets the latest
        // entity, and a new RemoveNotifications cancels a removal that is still running.
        disposable += state.ofType(NotificationsState.Content::class.java)
            .switchMapCompletable { state ->
                actions
                    .ofType(RemoveNotifications::class.java)
                    .switchMapCompletable { _ ->
                        applyNoneNotificationsForEntities(state.entity)
                    }
            }
            .subscribe()
    }

    private fun subscribeForRouting() {
        disposable += actions.ofType(ShowAllNotifications::class.java).subscribe(routeToAllNotifications)
    }

    private fun subscribeForToggles() {
        // concatMapCompletable runs toggles one at a time in arrival order; each reads the current
        // Content replayed by state, or waits for the first one.
        disposable += actions.ofType(Toggle::class.java)
            .concatMapCompletable { toggle ->
                state.ofType(NotificationsState.Content::class.java)
                    .firstOrError()
                    .flatMapCompletable { state ->
                        checkCustomCategory(toggle, state)
                    }
            }
            .subscribe()
    }

    /**
     * A category is checked exactly when it appears in the chosen list.
     */
    private fun toItem(category: NotificationCategory, list: List<NotificationCategory>) = NotificationItem.ToggleItem(
        NotificationToggleItem(category = category, isChecked = category in list)
    )
}
