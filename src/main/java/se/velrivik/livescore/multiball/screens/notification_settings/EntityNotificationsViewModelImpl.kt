/*
 * Drives the per-entity notification settings screen: it resolves the entity from the screen's
 * start state, builds the toggle state from live repository streams, and writes user choices back
 * to the repository. `stateRelay` is the shared hub. `initEntity` reads `Init` states from it and
 * feeds built states back into it. `subscribeForUserSelections` reads the current `Content` state
 * from it whenever an action arrives. Each successful write pushes the resulting number of
 * selected categories into `notificationCountRelay`, which is deduplicated and sent to analytics.
 * Related-entity clicks are forwarded to `toRelatedEntity` for the screen to handle.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.ChangeNotificationsEvent
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationEntityType.Companion.getTrackingValue
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem
import se.velrivik.livescore.multiball.screens.notification_settings.model.RelatedEntityBundle
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import timber.log.Timber
import java.io.IOException

/**
 * All three subscriptions start in `init` and are added to the inherited `disposable`, so they
 * live as long as the view model does.
 */
class EntityNotificationsViewModelImpl(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    private val muteInteractor: MuteInteractor,
    private val analyticsEngine: AnalyticsEngine,
    private val trackingContext: String,
    private val initState: EntityNotificationsState,
    private val notificationEntityProvider: NotificationEntityProvider,
    private val buildInfo: BuildInfo
) : EntityNotificationsViewModel() {
    /**
     * A `PublishRelay` keeps no history, so actions sent when nothing is subscribed are lost; the
     * subscription is made in `init`, before any caller can send.
     */
    override val actions: Relay<EntityNotificationsAction> = PublishRelay.create<EntityNotificationsAction>()!!
    override val toRelatedEntity: Relay<NotificationEntity> = PublishRelay.create<NotificationEntity>()!!
    /**
     * Seeded with `initState` and replaying its latest value, so `firstElement()` on it always
     * yields the state current at that moment.
     */
    private val stateRelay: Relay<EntityNotificationsState> = BehaviorRelay.createDefault(initState)!!
    /**
     * Carries the number of categories selected after each successful write; `None` pushes 0.
     */
    private val notificationCountRelay: Relay<Int> = PublishRelay.create<Int>()!!

    /**
     * `initEntity` runs first, so when `initState` is an `Init`, the replayed seed value starts
     * entity loading at once.
     */
    init {
        initEntity()
        subscribeForUserSelections()
        subscribeForNotificationCountChange()
    }

    internal fun applyDefaultNotificationsForEntity(entity: NotificationEntity): Completable =
        notificationSubscriptionRepository.applyDefaultNotificationsForEntity(entity, trackingContext)

    /**
     * `IOException`s are only logged. `HttpException`s are also tracked as network errors. In
     * debug builds, any other error is rethrown before it is tracked; in release builds it is
     * tracked as a non-fatal error.
     */
    internal fun handleError(err: Throwable) {
        Timber.d(err)

        if (err is HttpException) {
            analyticsEngine.track(NetworkError(err))
        } else if (err !is IOException) {
            if (buildInfo.isDebug) throw err
            analyticsEngine.track(NonFatalError(err))
        }
    }

    internal fun toggleMuteMatch(matchId: Long): Completable =
        muteInteractor.toggleMuteMatch(matchId, trackingContext)

    private fun observeMutedMatches(): Observable<List<Long>> = notificationSubscriptionRepository.observeMutedMatches()

    private fun observeCategoriesForEntity(entity: NotificationEntity) = notificationSubscriptionRepository.observeNotificationCategoriesForEntity(entity)

    private fun observeEntityWithDefault(entity: NotificationEntity) = notificationSubscriptionRepository.observeNotificationEntityWithDefault(entity)

    private fun observeLockedCategories(entity: NotificationEntity): Observable<Map<NotificationEntity, List<NotificationCategory>>> = notificationSubscriptionRepository.observeLockedCategories(entity)

    override fun observeState(): Observable<EntityNotificationsState> = stateRelay
        .distinctUntilChanged()
        .doOnNext { Timber.d("state: $it") }

    /**
     * The count is reported only after the removal completes, so a failed removal tracks nothing.
     */
    internal fun applyNoneNotificationsForEntities(entity: NotificationEntity) =
        notificationSubscriptionRepository
            .removeAllNotificationsForEntities(entity)
            .doOnComplete { notificationCountRelay.accept(0) }

    /**
     * If the entity is not yet `CUSTOMIZE`, every toggle is set to the opposite of `isAllChecked`
     * and saved as a new custom selection. For example, three items all checked become an empty
     * list with a count of 0. Otherwise, all categories for the entity type are added (when at
     * least one is unchecked) or removed (when all are checked).
     */
    internal fun checkAllCustomCategories(state: EntityNotificationsState.WithEntity.Content): Completable {
        val isAllChecked = state.customToggleItems.all { it.isChecked }
        return if (state.entity.status != NotificationStatus.CUSTOMIZE) {
            applyCustomNotificationsForEntity(state.entity, state.customToggleItems.map { it.copy(isChecked = !isAllChecked) })
        } else if (!isAllChecked) {
            addCustomNotificationCategoriesForEntity(state, NotificationCategory.fromEntityType(state.entityType))
        } else {
            removeCustomNotificationCategoriesForEntity(state, NotificationCategory.fromEntityType(state.entityType))
        }
    }

    private fun addCustomNotificationCategoriesForEntity(state: EntityNotificationsState.WithEntity.Content, categories: List<NotificationCategory>): Completable =
        notificationSubscriptionRepository.addCustomNotificationsForEntity(state.entity, categories)
            .doOnComplete {
                // Computed from the state snapshot taken when the action started. For example,
                // checked {A, B} with added {B, C} gives the union {A, B, C}, a count of 3.
                val existCategoriesInUI = state.customToggleItems.filter { it.isChecked }.map { it.category }
                notificationCountRelay.accept(existCategoriesInUI.union(categories).size)
            }

    private fun removeCustomNotificationCategoriesForEntity(state: EntityNotificationsState.WithEntity.Content, categories: List<NotificationCategory>): Completable =
        notificationSubscriptionRepository.removeCustomNotificationsForEntity(state.entity, categories)
            .doOnComplete {
                val existCategoriesInUI = state.customToggleItems.filter { it.isChecked }.map { it.category }
                // For example, checked {A, B, C} minus removed {B} leaves {A, C}, a count of 2.
                notificationCountRelay.accept(existCategoriesInUI.subtract(categories).size)
            }

    /**
     * Outside `CUSTOMIZE`, the whole toggle list, with only the matching category flipped to
     * `action.checked`, is saved as a new custom selection. Inside `CUSTOMIZE`, only that one
     * category is added or removed.
     */
    internal fun checkCustomCategory(action: EntityNotificationsAction.CustomToggle, state: EntityNotificationsState.WithEntity.Content): Completable {
        return if (state.entity.status != NotificationStatus.CUSTOMIZE) {
            applyCustomNotificationsForEntity(state.entity, state.customToggleItems.map { notification ->
                notification.copy(isChecked = if (notification.category == action.category) action.checked else notification.isChecked)
            })
        } else if (action.checked) {
            addCustomNotificationCategoriesForEntity(state, listOf(action.category))
        } else {
            removeCustomNotificationCategoriesForEntity(state, listOf(action.category))
        }
    }

    internal fun applyCustomNotificationsForEntity(entity: NotificationEntity, customNotificationEntities: List<NotificationToggleItem>): Completable {
        // Only checked items become categories, so an all-unchecked list saves a custom selection
        // with no categories and a count of 0.
        val categories = customNotificationEntities.filter { it.isChecked }.map { it.category }
        return notificationSubscriptionRepository.applyCustomNotificationsForSelection(NotificationSelection.WithStatus.Customize(entity, false, categories))
            .doOnComplete { notificationCountRelay.accept(categories.size) }
    }

    /**
     * `combineLatest` emits nothing until all four sources have emitted once; after that, it
     * rebuilds the state on each change. Three sources are deduplicated, but the muted-match list
     * is not.
     */
    internal fun observeNotificationEntityState(notificationEntity: NotificationEntity): Observable<EntityNotificationsState> {
        val entityObservable = observeEntityWithDefault(notificationEntity)
            .distinctUntilChanged()
        val lockedCategoriesObservable = observeLockedCategories(notificationEntity)
            .distinctUntilChanged()
        val categoriesObservable = observeCategoriesForEntity(notificationEntity)
            .distinctUntilChanged()

        return Observable.combineLatest(
            entityObservable,
            lockedCategoriesObservable,
            categoriesObservable,
            observeMutedMatches(),
            Function4 { entity: NotificationEntity, lockedCategories: Map<NotificationEntity, List<NotificationCategory>>,
                        availableCategories: List<NotificationCategory>, mutedMatches: List<Long> ->

                val isMatchMuted = entity.type == NotificationEntityType.MATCH && (entity.id in mutedMatches)

                // Any related entity holding locked categories switches the screen to the locked
                // variant; an empty map gives the normal variant.
                if (lockedCategories.isNotEmpty()) {
                    buildLockedCategoriesState(entity, lockedCategories, availableCategories, isMatchMuted)
                } else {
                    buildNormalState(entity, availableCategories, isMatchMuted)
                }
            })
    }

    /**
     * Toggles follow the order from `NotificationCategory.fromEntityType`. Each is checked when
     * the repository lists it as available, and all are disabled while the match is muted.
     */
    private fun buildNormalState(entity: NotificationEntity, availableCategories: List<NotificationCategory>, isMuted: Boolean): EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications =
        run {
            val toggles = NotificationCategory.fromEntityType(entity.type).map { category ->
                NotificationToggleItem(category = category, isChecked = category in availableCategories, isDisabled = isMuted, isLocked = false)
            }

            // The status alone selects the state subclass; the toggles are identical for all
            // three.
            when (entity.status) {
                NotificationStatus.NONE -> EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.NoNotifications(entity, isMuted, toggles)
                NotificationStatus.DEFAULT -> EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.DefaultNotifications(entity, isMuted, toggles)
                NotificationStatus.CUSTOMIZE -> EntityNotificationsState.WithEntity.Content.WithoutLockedNotifications.CustomNotifications(entity, isMuted, toggles)
            }
        }

    private fun buildLockedCategoriesState(entity: NotificationEntity,
                                           lockedEntities: Map<NotificationEntity, List<NotificationCategory>>,
                                           availableCategories: List<NotificationCategory>,
                                           isMuted: Boolean) =
        // locked categories are always shown as checked, even when they are not in the available categories list
        run {
            // Categories locked by several related entities are merged into one set.
            val lockedCategories = lockedEntities.flatMap { it.value }.toSet()
            val checkedCategories = availableCategories.union(lockedCategories)
            // Each related entity is paired with its own count of locked categories. For example,
            // {X: [A, B], Y: [B]} gives bundles (X, 2) and (Y, 1) and a locked set of {A, B}.
            val relatedEntities = lockedEntities.map { (entity, categories) -> RelatedEntityBundle(entity, categories.size) }
            // A toggle is marked locked only when some related entity locks its category.
            val toggles = NotificationCategory.fromEntityType(entity.type).map { category ->
                NotificationToggleItem(category = category, isChecked = category in checkedCategories, isDisabled = isMuted, isLocked = category in lockedCategories)
            }
            EntityNotificationsState.WithEntity.Content.WithLockedNotifications(entity, isMuted, relatedEntities, toggles)
        }

    private fun subscribeForUserSelections() {
        // Only Content states accept actions. Actions sent while the state is Init or Error are
        // dropped. Actions are applied one after another, each to the state current when it
        // starts, so a second toggle never cancels the write of the first.
        disposable += actions
            .concatMapCompletable {
                // If the current state is not `Content`, `ofType` leaves the `Maybe` empty, so the
                // action completes without doing anything.
                stateRelay.firstElement()
                    .ofType(EntityNotificationsState.WithEntity.Content::class.java)
                    .flatMapCompletable { state ->
                        when (it) {
                            EntityNotificationsAction.ToggleMuteMatch -> toggleMuteMatch(state.entity.id)
                            EntityNotificationsAction.None -> applyNoneNotificationsForEntities(state.entity)
                            EntityNotificationsAction.Default -> applyDefaultNotificationsForEntity(state.entity)
                            // Saves the current toggle checks as they stand, turning them into a
                            // custom selection.
                            EntityNotificationsAction.Custom -> applyCustomNotificationsForEntity(state.entity, state.customToggleItems)
                            EntityNotificationsAction.CheckAllCustom -> checkAllCustomCategories(state)
                            is EntityNotificationsAction.CustomToggle -> checkCustomCategory(it, state)
                            is EntityNotificationsAction.RelatedEntityClick -> Completable.fromCallable { toRelatedEntity.accept(it.entity) }
                        }.onErrorComplete { err -> handleError(err); true }
                    }
            }
            .subscribe()
    }

    /**
     * Consecutive writes that produce the same count are tracked only once. For example, choosing
     * `None` twice sends one event.
     */
    private fun subscribeForNotificationCountChange() {
        disposable += notificationCountRelay
            .distinctUntilChanged()
            .subscribe { trackChangeNotifications(it) }
    }

    /**
     * Each `Init` state is turned into an entity from its bundle. The entity is read once with
     * defaults, and its live state is then observed. `switchMap` drops the previous observation if
     * a newer entity arrives. After any error, the chain emits an `Error` state and ends, so later
     * `Init` states are not handled.
     */
    private fun initEntity() {
        disposable += stateRelay.ofType<EntityNotificationsState.Init>()
            .flatMapSingle { notificationEntityProvider.getNotificationEntityFromBundle(it.intentDataBundle) }
            .switchMap { observeEntityWithDefault(it).take(1) }
            .switchMap { observeNotificationEntityState(it) }
            .doOnError { handleError(it) }
            .onErrorReturn { EntityNotificationsState.Error(initState.entityType, it) }
            .subscribe(stateRelay)
    }

    /**
     * The tracked type comes from `initState`, not from the loaded entity.
     */
    internal fun trackChangeNotifications(count: Int) {
        analyticsEngine.track(ChangeNotificationsEvent(trackingContext, initState.entityType.getTrackingValue(), count))
    }
}
