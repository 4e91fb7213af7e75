/*
 * Builds the notification center's screen state and carries out the user's actions on notification
 * subscriptions. Construction starts two streams. One combines stored notification entities, their
 * active categories, followed teams and players, the global mute duration and suggested match IDs
 * into a NotificationCenterState that it pushes into state. The other pairs each action with the
 * latest state and runs the matching repository or mute call. Removing everything caches the
 * non-suggested selections in selectionsRelay so a cancel can add them back.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.MuteDuration
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationCenterState
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationSelectionAction
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.tracking.Value

internal class NotificationCenterViewModelImpl(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    private val teamNameWithSexProvider: (Team) -> String,
    private val schedulers: SchedulersFactory,
    private val muteInteractor: MuteInteractor,
    private val dataSettings: DataSettings
) : NotificationCenterViewModel() {

    /**
     * A BehaviorRelay keeps the latest state, so withLatestFrom in subscribeForActions and any
     * late subscriber see it at once.
     */
    override val state: Relay<NotificationCenterState> = BehaviorRelay.create()
    /**
     * Actions are not replayed, and any action that arrives before state has its first value is
     * dropped by withLatestFrom.
     */
    override val actions: Relay<NotificationSelectionAction> = PublishRelay.create()
    override val toEntityNotificationsScreen: Relay<NotificationEntity> = PublishRelay.create()

    /**
     * Stays empty until the first removeAllNotifications completes; after that it holds the most
     * recently removed list, which restoreAllNotifications reads.
     */
    private val selectionsRelay = BehaviorRelay.create<List<NotificationSelection.WithStatus>>()

    /**
     * Both streams are added to disposable; state is a BehaviorRelay, so the action stream can
     * subscribe before any state exists.
     */
    init {
        subscribeForActions()
        subscribeForState()
    }

    /**
     * The cache is written only after the repository call completes, so a failed removal caches
     * nothing. Suggested entries are filtered out because they are not WithStatus, so a restore
     * never subscribes to them.
     */
    private fun removeAllNotifications(selections: List<NotificationSelection>): Completable {
        return notificationSubscriptionRepository.removeAllNotifications()
            .doOnComplete { selectionsRelay.accept(selections.filterIsInstance<NotificationSelection.WithStatus>()) }
    }

    /**
     * Each list the relay emits is passed to the repository, so a later removal's cache replaces
     * the earlier one. The relay never terminates, so this Completable stays active until the next
     * action switches away from it. If nothing has been removed yet, it waits for the first cached
     * list.
     */
    private fun restoreAllNotifications(): Completable {
        return selectionsRelay
            .switchMapCompletable { cachedSelections ->
                notificationSubscriptionRepository.addNotificationsForSelections(cachedSelections)
            }
    }

    /**
     * fromCallable defers the interactor call until subscription, and subscribeOn runs it on the
     * io scheduler.
     */
    private fun muteNotificationsForEntities(muteDuration: MuteDuration): Completable {
        return Completable
            .fromCallable {
                muteInteractor.muteAllNotifications(muteDuration, Value.NOTIFICATION_CENTER.value)
            }
            .subscribeOn(schedulers.io())
    }

    /**
     * Runs on the io scheduler in the same way as the mute call.
     */
    private fun unmuteNotificationsForEntities(): Completable {
        return Completable
            .fromCallable {
                muteInteractor.unmuteAllNotifications(Value.NOTIFICATION_CENTER.value)
            }
            .subscribeOn(schedulers.io())
    }

    /**
     * The when must cover every SingleItem subtype. SelectNotifications does no repository work
     * and only emits the entity on toEntityNotificationsScreen.
     */
    private fun applyActionForSingleItem(action: NotificationSelectionAction.SingleItem): Completable {
        val notificationEntity = action.notificationSelection.entity
        return when (action) {
            is NotificationSelectionAction.SingleItem.SelectNotifications ->
                Completable.fromCallable {
                    toEntityNotificationsScreen.accept(notificationEntity)
                }
            is NotificationSelectionAction.SingleItem.ApplyDefaultNotifications ->
                notificationSubscriptionRepository.applyDefaultNotificationsForEntity(
                    entity = notificationEntity,
                    Value.NOTIFICATION_CENTER.value
                )
            is NotificationSelectionAction.SingleItem.RemoveAllNotifications ->
                notificationSubscriptionRepository.removeAllNotificationsForEntities(notificationEntity)
        }
    }

    /**
     * switchMapCompletable disposes the previous action's work when a new action arrives, so only
     * the latest action runs to completion. onErrorComplete turns each action's failure into
     * completion, so the outer stream, and later actions, keep running.
     */
    private fun subscribeForActions() {
        disposable += actions
            .withLatestFrom(state.distinctUntilChanged()) { action: NotificationSelectionAction, state: NotificationCenterState ->
                action to state
            }
            .switchMapCompletable { (action, state) ->
                when (action) {
                    is NotificationSelectionAction.SingleItem -> applyActionForSingleItem(action)
                    is NotificationSelectionAction.AllItems.Mute -> muteEntities(action.duration)
                    NotificationSelectionAction.AllItems.UnMute -> unmuteEntities()
                    // The state's selections are those shown when the action arrived, and these
                    // are what a cancel will restore.
                    NotificationSelectionAction.AllItems.RemoveNotifications -> removeAllNotifications(state.selections)
                    NotificationSelectionAction.AllItems.CancelRemoveNotifications -> restoreAllNotifications()
                }.onErrorComplete()
            }
            .subscribe()
    }

    /**
     * New entity lists restart the whole chain through switchMap. Errors reach the empty handler,
     * and the stream then stops updating state.
     */
    private fun subscribeForState() {
        disposable += notificationSubscriptionRepository
            //get all notification entities
            .observeNotificationEntities()
            //get notification categories for each entity (checked/unchecked)
            .switchMap { entities: List<NotificationEntity> ->
                (if (entities.isNotEmpty()) {
                    // Each entity gets its own category stream, so a category change for one
                    // entity rebuilds the state for all of them.
                    observeAllCategoriesForEntities(entities)
                } else {
                    // Observable.combineLatest over no sources completes without emitting, which would leave
                    // state without a new value. The empty map keeps state updating once the last
                    // entity is gone.
                    Observable.just(emptyMap<NotificationEntity, List<NotificationCategory>>())
                })
                    //combine notification entities and their categories with suggestions and mute state
                    .switchMap { notificationEntities ->
                        Observables.combineLatest(
                            notificationSubscriptionRepository.observeFollowedTeams(),
                            notificationSubscriptionRepository.observeFollowedPlayers(),
                            muteInteractor.observeGlobalMuteDuration(),
                            dataSettings.observeSuggestedMatchIds()
                        ) { suggestedTeams: List<Team>,
                            suggestedPlayers: List<Player>,
                            muteDuration: MuteDuration,
                            suggestedMatchIds: List<Long> ->

                            val notificationsActive = toSelections(notificationEntities, suggestedMatchIds)

                            //suggested teams exclude entities that already have notification settings
                            val suggestedTeamList = toSuggestedSelections(
                                allSuggested = suggestedTeams,
                                siblings = notificationEntities,
                                isNotSelected = true,
                                entityIdProvider = { id },
                                entityTypeProvider = { NotificationEntityType.TEAM },
                                entityMapper = {
                                    with(NotificationEntityMapper) { toNotificationEntity(teamNameWithSexProvider) }
                                }
                            )

                            // Player suggestions are marked as not selected only when there are no
                            // team suggestions. For example, with two suggested teams and one
                            // suggested player, the teams get true and the player gets false.
                            val suggestedPlayerList = toSuggestedSelections(
                                allSuggested = suggestedPlayers,
                                siblings = notificationEntities,
                                isNotSelected = suggestedTeamList.isEmpty(),
                                entityIdProvider = { id },
                                entityTypeProvider = { NotificationEntityType.PLAYER },
                                entityMapper = { with(NotificationEntityMapper) { toNotificationEntity() } }
                            )

                            // The order is fixed: existing subscriptions first, then team
                            // suggestions, then player suggestions.
                            val selectionsCombined = mutableListOf<NotificationSelection>().apply {
                                addAll(notificationsActive)
                                addAll(suggestedTeamList)
                                addAll(suggestedPlayerList)
                            }

                            // Every emission of the four combined streams, such as a mute duration
                            // change, produces a new state with the same selections.
                            NotificationCenterState(selectionsCombined, muteDuration)
                        }
                    }
            }
            .subscribe(state, { })
    }

    private fun unmuteEntities(): Completable {
        return unmuteNotificationsForEntities()
    }

    private fun muteEntities(muteDuration: MuteDuration): Completable {
        return muteNotificationsForEntities(muteDuration)
    }

    /**
     * Requires a non-empty list, which subscribeForState guarantees by using an empty map instead.
     */
    private fun observeAllCategoriesForEntities(dbNotificationEntities: List<NotificationEntity>): Observable<Map<NotificationEntity, List<NotificationCategory>>> {
        // combineLatest emits once every entity's category stream has emitted, then again with the
        // latest values whenever any one of them emits. Values keep list order, so the index maps
        // back to its entity. For example, entities [A, B]
        // with categories [[c1], [c2, c3]] give {A=[c1], B=[c2, c3]}.
        return Observable.combineLatest<List<NotificationCategory>, List<List<NotificationCategory>>>(
            dbNotificationEntities.map { entity -> notificationSubscriptionRepository.observeAllCategoriesActiveForEntity(entity) }
        ) { array -> listOf(*array) as? List<List<NotificationCategory>> }
            .map { categoriesForAllEntities: List<List<NotificationCategory>> ->
                categoriesForAllEntities.withIndex()
                    .associate { (index, categories) -> dbNotificationEntities[index] to categories }
            }
    }

    /**
     * Produces one selection per map entry, in the map's iteration order; associate keeps the
     * entity order.
     */
    private fun toSelections(
        siblings: Map<NotificationEntity, List<NotificationCategory>>,
        suggestedTeamIds: List<Long>
    ): List<NotificationSelection> {
        return siblings.map {
            val icon = it.key.status
            // Only MATCH entities can be suggested here. For example, with the list [42], a MATCH
            // with id 42 gives true, while a TEAM with id 42 gives false.
            val isSuggested = it.key.type == NotificationEntityType.MATCH && it.key.id in suggestedTeamIds
            when (icon) {
                NotificationStatus.NONE -> NotificationSelection.WithStatus.None(it.key, isSuggested)
                NotificationStatus.DEFAULT -> NotificationSelection.WithStatus.Default(it.key, isSuggested)
                // Only Customize carries the category list; None and Default keep the entity and
                // the suggested flag alone.
                NotificationStatus.CUSTOMIZE -> NotificationSelection.WithStatus.Customize(it.key, isSuggested, it.value)
            }
        }
    }

    /**
     * An item is left out when an existing entity matches both its id and its type. For example, a
     * team with id 7 is dropped if a TEAM entity with id 7 exists, but a PLAYER entity with id 7
     * does not exclude it.
     */
    private fun <T> toSuggestedSelections(
        allSuggested: List<T>,
        siblings: Map<NotificationEntity, List<NotificationCategory>>,
        isNotSelected: Boolean,
        entityIdProvider: T.() -> Long,
        entityTypeProvider: T.() -> NotificationEntityType,
        entityMapper: T.() -> NotificationEntity
    ): List<NotificationSelection> {
        // Each surviving item is converted through entityMapper, and every resulting Suggested
        // entry shares the same isNotSelected flag.
        return allSuggested
            //select only items that have no notification entity yet
            .filter { item -> siblings.keys.none { it.id == item.entityIdProvider() && it.type == item.entityTypeProvider() } }
            .map { NotificationSelection.Suggested(it.entityMapper(), isNotSelected) }
    }

}
