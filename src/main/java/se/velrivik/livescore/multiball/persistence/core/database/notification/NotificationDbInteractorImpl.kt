/*
 * Keeps the local notification tables in step with user choices: the followed entities, each
 * entity's category subscriptions and the shared list of default categories. Every public method
 * returns a Completable that does nothing until subscribed, then runs on the io scheduler and
 * delivers its result on the common pool. Methods that depend on current state first read it as a
 * Single: either the default categories or the entities in DEFAULT status. The writes then run
 * inside one Room transaction. Subscriptions are not deleted here; they are inserted with a
 * pending ADD action or updated to a pending REMOVE action, while entity rows are inserted or
 * deleted directly.
 */
package se.velrivik.livescore.multiball.persistence.core.database.notification

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.core.database.mappers.fromDb
import se.velrivik.livescore.multiball.persistence.core.database.mappers.fromDomain
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDb
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * Every DAO write below is a blocking call wrapped in fromCallable, so it runs on the io thread of
 * whoever subscribes. Entity status DEFAULT marks entities that follow the shared default
 * categories; CUSTOMIZE marks entities with their own category choice.
 */
class NotificationDbInteractorImpl(
    private val database: RoomDatabase,
    private val notificationEntityDao: NotificationEntityDao,
    private val notificationSubscriptionDao: NotificationSubscriptionDao,
    private val defaultNotificationCategoryDao: DefaultNotificationCategoryDao,
    private val schedulers: SchedulersFactory
) : NotificationDbInteractor {
    override fun applyCustomNotificationsForEntity(
        entity: NotificationEntity,
        categories: List<NotificationCategory>
    ): Completable {
        return configureSchedulers(
            Completable
                .fromCallable {
                    // The entity is stored as CUSTOMIZE first, then all of its existing
                    // subscriptions are set to REMOVE, and only then are the chosen categories
                    // inserted as ADD. If any step throws, the transaction rolls back all three
                    // and the Completable errors.
                    database.runInTransaction {
                        addNotificationEntities(listOf(entity), NotificationStatus.CUSTOMIZE)
                        markNotificationsToBeRemovedForEntities(listOf(entity))
                        // This overload drops categories whose entityTypes do not contain the
                        // entity's type. For example, with categories A (covers the type) and B
                        // (does not), only A is inserted.
                        addNotificationSubscriptions(categories, listOf(entity))
                    }
                }
        )
    }

    override fun addCustomNotificationCategoriesForEntity(
        entity: NotificationEntity,
        categories: List<NotificationCategory>
    ): Completable {
        return configureSchedulers(
            Completable
                .fromCallable {
                    // Unlike the apply path, there is no entityTypes filter and no transaction
                    // here, and the entity row and its status are left untouched.
                    val notificationSubscriptions = categories.map {
                        NotificationSubscription(entity.id, entity.type, it)
                    }
                    addNotificationSubscriptions(notificationSubscriptions)
                }
        )
    }

    override fun removeCustomNotificationCategoriesForEntity(
        entity: NotificationEntity,
        categories: List<NotificationCategory>
    ): Completable {
        return configureSchedulers(
            Completable
                .fromCallable {
                    val notificationSubscriptions = categories.map {
                        NotificationSubscription(entity.id, entity.type, it)
                    }
                    // Only the listed categories change to REMOVE; the entity's other
                    // subscriptions keep their current pending action.
                    markSubscriptionsToBeRemoved(notificationSubscriptions)
                }
        )
    }

    override fun applyDefaultNotificationsForEntities(entities: List<NotificationEntity>): Completable {
        // The default categories are read before the write transaction starts, and that read is
        // not part of it.
        return getDefaultNotificationCategories()
            .flatMapCompletable { defaultCategories ->
                configureSchedulers(
                    Completable
                        .fromCallable {
                            database.runInTransaction {
                                doApplyDefaultNotificationsForEntities(entities, defaultCategories)
                            }
                        }
                )
            }
    }

    override fun addDefaultNotificationCategories(categories: List<NotificationCategory>): Completable {
        // The DEFAULT-status entities are read first. Inside the transaction, the categories join
        // the default list, and each of those entities gets an ADD row for every new category that
        // covers its type. For example, with entities of types T1 and T2 and a category covering
        // only T1, one row is inserted.
        return getNotificationEntitiesWithDefaultStatus()
            .flatMapCompletable { allEntitiesWithDefaultNotifications ->
                configureSchedulers(
                    Completable
                        .fromCallable {
                            database.runInTransaction {
                                doAddDefaultNotificationCategories(categories)
                                addNotificationSubscriptionsForEntities(
                                    categories,
                                    allEntitiesWithDefaultNotifications
                                )
                            }
                        }
                )
            }
    }

    override fun removeDefaultNotificationCategories(categories: List<NotificationCategory>): Completable {
        return getNotificationEntitiesWithDefaultStatus()
            .flatMapCompletable { allEntitiesWithDefaultNotifications ->
                configureSchedulers(
                    Completable
                        .fromCallable {
                            // Here every entity is paired with every category, with no entityTypes
                            // filter: 2 entities and 3 categories give 6 REMOVE updates.
                            database.runInTransaction {
                                doRemoveDefaultNotificationCategories(categories)
                                markSubscriptionsToBeRemoved(
                                    buildNotificationSubscriptions(
                                        allEntitiesWithDefaultNotifications,
                                        categories
                                    )
                                )
                            }
                        }
                )
            }
    }

    override fun removeAllNotificationSubscriptions(): Completable {
        return configureSchedulers(
            Completable
                .fromCallable {
                    database.runInTransaction {
                        // All subscriptions are flagged REMOVE but kept, while every entity row is
                        // deleted; both happen in one transaction.
                        markAllNotificationsToBeRemoved()
                        removeAllNotificationEntities()
                    }
                }
        )
    }

    override fun removeAllNotificationsForEntities(entities: List<NotificationEntity>): Completable {
        return configureSchedulers(
            Completable.fromCallable {
                database.runInTransaction {
                    doRemoveAllNotificationsForEntities(entities)
                }
            }
        )
    }

    override fun runAndRemoveAllNotificationsFromEntity(
        externalId: Long,
        entityType: NotificationEntityType,
        runnable: Runnable
    ): Completable {
        return configureSchedulers(
            Completable.fromCallable {
                // The runnable runs first and inside the same transaction. If it throws, its own
                // writes through this database roll back, nothing is marked or removed, and the
                // Completable errors.
                database.runInTransaction {
                    runnable.run()
                    // Only id and type are set on this entity. Those two values are what the mark
                    // step passes to the DAO.
                    doRemoveAllNotificationsForEntities(
                        listOf(
                            NotificationEntity(
                                id = externalId,
                                type = entityType
                            )
                        )
                    )
                }
            }
        )
    }

    override fun runAndSetDefaultNotificationsToEntity(
        entity: NotificationEntity,
        runnable: Runnable
    ): Completable {
        return getDefaultNotificationCategories()
            .flatMapCompletable { defaultCategories ->
                configureSchedulers(
                    Completable.fromCallable {
                        // The same pattern as the removal variant: the caller's work and the
                        // default-apply steps commit together or not at all.
                        database.runInTransaction {
                            runnable.run()
                            doApplyDefaultNotificationsForEntities(listOf(entity), defaultCategories)
                        }
                    }
                )
            }
    }

    override fun restoreEntitiesAndSubscriptions(
        entities: List<NotificationEntity>,
        subscriptions: List<NotificationSubscription>
    ): Completable {
        return configureSchedulers(
            Completable.fromCallable {
                // Subscriptions go back in as ADD. Entities are inserted through the one-argument
                // overload, so each keeps the status it carries rather than being forced to
                // DEFAULT or CUSTOMIZE.
                database.runInTransaction {
                    addNotificationSubscriptions(subscriptions)
                    addNotificationEntities(entities)
                }
            }
        )
    }

    ////
    /// Private Database Routines.
    ///

    private fun doApplyDefaultNotificationsForEntities(
        entities: List<NotificationEntity>,
        defaultCategories: List<NotificationCategory>
    ) {
        // Each entity is copied with status DEFAULT before insertion. Its old subscriptions are
        // then flagged REMOVE, and the default categories that cover its type are inserted as ADD.
        addNotificationEntities(entities, NotificationStatus.DEFAULT)
        markNotificationsToBeRemovedForEntities(entities)
        addNotificationSubscriptions(defaultCategories, entities)
    }

    /**
     * Each domain category is converted to its database form; an empty list results in an empty
     * list passed to the DAO.
     */
    private fun doAddDefaultNotificationCategories(notificationCategories: List<NotificationCategory>) {
        defaultNotificationCategoryDao.addDefaultNotificationCategory(
            notificationCategories.map {
                it.toDb()
            }
        )
    }

    /**
     * Subscriptions are flagged before the entity rows are deleted; both steps use the same entity
     * list.
     */
    private fun doRemoveAllNotificationsForEntities(entities: List<NotificationEntity>) {
        markNotificationsToBeRemovedForEntities(entities)
        removeNotificationEntities(entities)
    }

    private fun doRemoveDefaultNotificationCategories(notificationCategories: List<NotificationCategory>) {
        defaultNotificationCategoryDao.deleteDefaultNotificationCategories(
            notificationCategories.map { it.toDb() }
        )
    }

    ////
    /// Private Database Calls.
    ///

    private fun getDefaultNotificationCategories(): Single<List<NotificationCategory>> {
        // The query is subscribed on io and each row is converted to the domain category.
        return defaultNotificationCategoryDao
            .getDefaultNotificationCategories()
            .subscribeOn(schedulers.io())
            .map { list -> list.map { it.toDomain() } }
    }

    private fun getNotificationEntitiesWithDefaultStatus(): Single<List<NotificationEntity>> {
        // Returns the entities currently stored with status DEFAULT, converted to domain objects.
        // Callers use this to know which entities must follow a change to the default list.
        return notificationEntityDao
            .getNotificationEntitiesWithStatus(NotificationStatus.DEFAULT)
            .subscribeOn(schedulers.io())
            .map { list -> list.map { it.fromDb() } }
    }

    private fun markSubscriptionsToBeRemoved(subscriptions: List<NotificationSubscription>) {
        // Each domain subscription is converted with a REMOVE pending action and passed to an
        // update call, not an insert.
        notificationSubscriptionDao.updateSubscriptions(
            subscriptions.map { it.fromDomain(PendingNotificationSubscriptionAction.REMOVE) }
        )
    }

    private fun markAllNotificationsToBeRemoved() {
        // One DAO call sets REMOVE on every subscription row regardless of entity.
        notificationSubscriptionDao.updatePendingActionForAll(PendingNotificationSubscriptionAction.REMOVE)
    }

    private fun removeAllNotificationEntities() {
        notificationEntityDao.removeAllNotificationEntities()
    }

    private fun removeNotificationEntities(entities: List<NotificationEntity>) {
        notificationEntityDao.removeNotificationEntities(
            entities.map {
                it.toDb()
            }
        )
    }

    /**
     * This issues one DAO update per entity, matched by id and type, so an empty list makes no
     * calls.
     */
    private fun markNotificationsToBeRemovedForEntities(entities: List<NotificationEntity>) {
        entities.forEach { entity ->
            notificationSubscriptionDao.updateAllPendingActionsForEntity(
                PendingNotificationSubscriptionAction.REMOVE,
                entity.id,
                entity.type
            )
        }
    }

    private fun addNotificationEntities(
        entities: List<NotificationEntity>,
        status: NotificationStatus
    ) {
        // copy leaves the caller's objects unchanged; only the inserted copies carry the new
        // status.
        addNotificationEntities(entities.map { it.copy(status = status) })
    }

    /**
     * Inserts the entities with whatever status they already have.
     */
    private fun addNotificationEntities(entities: List<NotificationEntity>) {
        notificationEntityDao.insertNotificationEntities(
            entities.map { it.toDb() }
        )
    }

    private fun addNotificationSubscriptions(
        notificationSubscriptions: List<NotificationSubscription>
    ) {
        // Every subscription is converted with an ADD pending action; no category filter applies
        // on this path.
        notificationSubscriptionDao.insertNotificationSubscriptions(
            notificationSubscriptions.map { it.fromDomain(PendingNotificationSubscriptionAction.ADD) }
        )
    }

    private fun addNotificationSubscriptionsForEntities(
        notificationCategories: List<NotificationCategory>,
        entities: List<NotificationEntity>
    ) {
        // For each entity, only categories listing the entity's type produce a row, so an entity
        // whose type no category covers adds nothing. The database class is written fully
        // qualified because the domain NotificationSubscription is imported under the same simple
        // name.
        notificationSubscriptionDao.insertNotificationSubscriptions(entities.flatMap { entity ->
            notificationCategories
                .filter { category -> category.entityTypes.contains(entity.type) }
                .map { category ->
                    se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription(
                        entity.id,
                        entity.type,
                        category,
                        PendingNotificationSubscriptionAction.ADD
                    )
                }
        })
    }

    private fun buildNotificationSubscriptions(
        entities: List<NotificationEntity>,
        notificationCategories: List<NotificationCategory>
    ): List<NotificationSubscription> {
        // The result is ordered by entity and then by category: entities E1 and E2 with categories
        // C1 and C2 give E1C1, E1C2, E2C1, E2C2.
        return entities.map { defaultEntity ->
            notificationCategories.map { defaultCategory ->
                NotificationSubscription(
                    defaultEntity.id,
                    defaultEntity.type,
                    defaultCategory
                )
            }
        }.flatten()
    }

    /**
     * This overload is chosen by its parameter types (categories plus entities) and applies the
     * entityTypes filter, unlike the single-list overload above.
     */
    private fun addNotificationSubscriptions(
        notificationCategories: List<NotificationCategory>,
        entities: List<NotificationEntity>
    ) {
        addNotificationSubscriptionsForEntities(notificationCategories, entities)
    }

    ////
    /// Schedulers block
    ///

    private fun configureSchedulers(completable: Completable): Completable =
        completable.subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
}
