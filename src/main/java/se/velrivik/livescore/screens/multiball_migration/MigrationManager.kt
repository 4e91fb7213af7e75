/*
 * Moves followed teams, home teams, tournaments and matches, with their notification settings,
 * from the monorail store into the multiball database, and can then clear the monorail data.
 * migrate() picks each category whose saved status still needs migrating, waits for the first
 * stable connected-network signal, and passes the category Completables to MigrateChainStarter.
 * Each category gathers monorail ids from the migration helper and the notifications holder,
 * removes duplicates, and asks DemuxDataSource for multiball ids, retrying on failure. A step
 * object then writes the results through the save* methods. Each category's outcome is stored in
 * migrationSettings as Migrated or Failed.
 */
package se.velrivik.livescore.screens.multiball_migration

import android.content.Context
import android.content.res.Resources
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Duration
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationError
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationErrorSource
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.EntityType
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.rx.completable.deferred
import se.velrivik.livescore.utils.rx.observable.ConstantBackoff
import se.velrivik.livescore.utils.rx.observable.ObservableRetryStrategy
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy
import logging.Logger
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Step classes such as ForzaIdMatchesStep and MigrateTeamsFunction receive this instance, and the
 * internal members are what they can reach. Nothing starts until migrate() is called; the private
 * migrate* Completables are cold until MigrateChainStarter subscribes to them.
 */
class MigrationManager(
    private val followedTeamDao: FollowedTeamDao,
    private val homeTeamDao: HomeTeamDao,
    private val tournamentDao: TournamentDao,
    private val matchDao: MatchDao,
    internal val migrationSettings: MigrationSettings,
    private val demuxDataSource: DemuxDataSource,
    internal val multiballDataSource: MultiballDataSource,
    private val monorailMigrationHelper: MonorailMigrationHelper,
    private val migrationNotificationHelper: MigrationNotificationHelper,
    private val schedulers: SchedulersFactory,
    internal val timeProvider: TimeProvider,
    private val networkConnectivityDataSource: NetworkConnectivityDataSource,
    internal val analyticsEngine: AnalyticsEngine,
    context: Context
) {
    /**
     * Only the Resources are kept from the context, not the context itself.
     */
    internal val resources: Resources = context.resources
    /**
     * Holds the subscription made by migrate(). Each call to migrate() adds another subscription
     * here.
     */
    private val disposables = CompositeDisposable()
    /**
     * Backed by one thread, so every DAO write and helper call subscribed on it runs one at a time
     * on that thread, apart from the IO pool. Each MigrationManager creates its own executor.
     */
    private val scheduler: Scheduler = schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Shared by all three id lookups: a constant backoff built with 5 and a three-second interval,
     * applied through retryWithStrategy to the Observable form of each lookup.
     */
    internal val retryStrategy: ObservableRetryStrategy = ConstantBackoff(5, Duration.ofSeconds(3))
    /**
     * Fetched on first access, which happens inside the first category's flatMapCompletable
     * lambda, so it runs on whatever thread that lambda runs on. Later categories reuse the same
     * snapshot, and the default synchronized lazy yields one instance even under concurrent first
     * access.
     */
    private val monorailNotificationsHolder: MonorailNotificationsHolder by lazy {
        migrationNotificationHelper.getMonorailNotificationHolder(
        )
    }

    /**
     * Match ids come from three sources: followed ids from the helper, ids of raw subscriptions,
     * and muted ids. An empty union completes without a network call, and doOnComplete still
     * records Migrated.
     */
    private fun migrateMatches(): Completable =
        monorailMigrationHelper.getMonorailMatchesIds(scheduler).flatMapCompletable { monorailFollowedMatchesIds ->
            val monorailRawMatchesSubscriptions = monorailNotificationsHolder.allRawSubscriptionMatches
            // One id per raw subscription row, so an object with several subscription types
            // appears several times until the dedup below.
            val monorailMatchesIds = monorailRawMatchesSubscriptions.map { it.objectId }
            val monorailMutedMatchesIds = monorailNotificationsHolder.mutedMatches
            val monorailMatchesIdsWithDefaultNotifications =
                monorailNotificationsHolder.defaultNotificationMatches
            val monorailMatchesIdsWithCustomiseNotifications =
                monorailNotificationsHolder.customisedNotificationMatches
            // toSet keeps first-seen order, so followed [1, 2], subscriptions [2, 3] and muted [3]
            // become [1, 2, 3] before the lookup.
            val allMonorailMatchesIds = (monorailFollowedMatchesIds + monorailMatchesIds + monorailMutedMatchesIds).toSet().toList()

            // The lookup runs on the IO scheduler. It is turned into an Observable so
            // retryWithStrategy can resubscribe on failure. The resulting id map goes to
            // ForzaIdMatchesStep, together with the per-source lists as they were read before the
            // lookup.
            if (allMonorailMatchesIds.isEmpty()) Completable.complete()
            else
                demuxDataSource.getForzaIds(allMonorailMatchesIds, EntityType.MATCH)
                    .subscribeOn(schedulers.io())
                    .toObservable().retryWithStrategy(retryStrategy).switchMapCompletable(ForzaIdMatchesStep(
                        this,
                        monorailMatchesIds,
                        monorailFollowedMatchesIds,
                        monorailMutedMatchesIds,
                        monorailMatchesIdsWithDefaultNotifications,
                        monorailMatchesIdsWithCustomiseNotifications,
                        monorailRawMatchesSubscriptions
                    ))
        }.doOnError { error ->
            Logger.error("migrateMatches is failed. Error: $error")
            // Reached for an error from any stage: the id read, the lookup after retries run out,
            // or a save. doOnError does not swallow it, so the error still reaches the chain built
            // in migrate().
            migrationSettings.multiballMatchesStatus= MigrationStatus.Failed
            analyticsEngine.track(MultiballMigrationError(error, MultiballMigrationErrorSource.MATCHES_MIGRATION_FAILED))
        }
                .doOnComplete {
                    Logger.info("migrateMatches is completed")
                    // Also set when there were no ids at all, so a later migrate() skips matches
                    // if needToMigrate treats Migrated as done.
                    migrationSettings.multiballMatchesStatus= MigrationStatus.Migrated
                }

    /**
     * The helper returns a pair that is destructured into followed and home team ids. Both lists,
     * plus ids of raw team subscriptions, make up the set sent to the lookup.
     */
    private fun migrateTeams(): Completable =
        monorailMigrationHelper.getMonorailTeamsIds(scheduler).flatMapCompletable { (monorailFollowedTeamsIds, monorailHomeTeamsIds) ->
            val monorailRawTeamSubscriptions = monorailNotificationsHolder.allRawSubscriptionTeams
            // Kept separately from the union because MigrateTeamsFunction receives this list as
            // well as the raw rows.
            val monorailTeamSubscriptionsIds = monorailRawTeamSubscriptions.map { it.objectId }
            val monorailTeamsIdsWithDefaultNotifications =
                monorailNotificationsHolder.defaultNotificationTeams
            val monorailTeamsIdsWithCustomiseNotifications =
                monorailNotificationsHolder.customisedNotificationTeams
            // Followed [4], home [4, 9] and subscriptions [9, 12] give [4, 9, 12]; a team that is
            // both followed and home is looked up once.
            val allMonorailTeamsIds =
                (monorailFollowedTeamsIds + monorailHomeTeamsIds + monorailTeamSubscriptionsIds).toSet().toList()

            // Same empty guard as for matches: no ids means no network call and a Migrated status.
            if (allMonorailTeamsIds.isEmpty()) Completable.complete()
            else demuxDataSource.getForzaIds(allMonorailTeamsIds, EntityType.TEAM)
                .subscribeOn(schedulers.io())
                .toObservable().retryWithStrategy(retryStrategy)
                .switchMapCompletable(MigrateTeamsFunction(
                    this,
                    monorailFollowedTeamsIds,
                    monorailHomeTeamsIds,
                    monorailTeamSubscriptionsIds,
                    monorailTeamsIdsWithDefaultNotifications,
                    monorailTeamsIdsWithCustomiseNotifications,
                    monorailRawTeamSubscriptions
                ))
        }
            .doOnError { error ->
                Logger.error("migrateFollowedAndHomeTeams is failed. Error: $error")
                // Errors from the pair read, the lookup or MigrateTeamsFunction all land here
                // before propagating.
                migrationSettings.multiballTeamsStatus= MigrationStatus.Failed
                analyticsEngine.track(MultiballMigrationError(error, MultiballMigrationErrorSource.TEAMS_MIGRATION_FAILED))
            }
                .doOnComplete {
                    Logger.info("migrateFollowedAndHomeTeams is completed")
                    migrationSettings.multiballTeamsStatus=MigrationStatus.Migrated
                }

    /**
     * Tournaments have no muted list and no second id source, so the union is followed ids plus
     * subscription ids only.
     */
    private fun migrateTournaments(): Completable =
            monorailMigrationHelper.getMonorailTournamentsIds(scheduler).flatMapCompletable { monorailFollowedTournamentsIds ->
                val monorailRawTournamentsSubscriptions = monorailNotificationsHolder.allRawSubscriptionTournaments
                // One entry per subscription row; repeats collapse in the union below.
                val monorailTournamentsSubscriptionsIds = monorailRawTournamentsSubscriptions.map { it.objectId }
                val monorailTournamentsIdsWithDefaultNotifications =
                    monorailNotificationsHolder.defaultNotificationTournaments
                val monorailTournamentsIdsWithCustomiseNotifications =
                    monorailNotificationsHolder.customisedNotificationTournaments
                val allMonorailTournamentsIds =
                    (monorailFollowedTournamentsIds + monorailTournamentsSubscriptionsIds).toSet().toList()

                // Empty input completes at once and still marks tournaments as Migrated.
                if (allMonorailTournamentsIds.isEmpty()) Completable.complete()
                else demuxDataSource.getForzaIds(allMonorailTournamentsIds, EntityType.TOURNAMENT)
                    .subscribeOn(schedulers.io())
                    .toObservable().retryWithStrategy(retryStrategy).switchMapCompletable(migrateTournamentsStep(
                        monorailTournamentsSubscriptionsIds,
                        monorailFollowedTournamentsIds,
                        monorailTournamentsIdsWithDefaultNotifications,
                        monorailTournamentsIdsWithCustomiseNotifications,
                        monorailRawTournamentsSubscriptions
                    ))
            }
                    .doOnError { error ->
                        Logger.error("migrateFollowedTeams is failed. Error: $error")
                        // Set before the error travels on to MigrateChainStarter.
                        migrationSettings.multiballTournamentsStatus= MigrationStatus.Failed
                        analyticsEngine.track(MultiballMigrationError(error, MultiballMigrationErrorSource.TOURNAMENTS_MIGRATION_FAILED))
                    }
                .doOnComplete {
                    Logger.info("migrateFollowedTeams is completed")
                    migrationSettings.multiballTournamentsStatus= MigrationStatus.Migrated
                }

    /**
     * Collects the category of every raw subscription row whose objectId matches, in row order. An
     * id with no rows yields an empty list, and repeated rows of the same type yield repeated
     * categories.
     */
    internal fun getNotificationCategoryFor(
            monorailNotificationSubscriptions: List<SubscriptionDao.RawSubscription>,
            subscriptionId: Long
    ): List<NotificationCategory> = monorailNotificationSubscriptions
            .filter { it.objectId == subscriptionId }
            .map { it.type.toNotificationCategory() }

    /**
     * The lookup map is keyed by the decimal string of the monorail id. Ids with no entry are
     * dropped, and so are results for which mapFunction returns null. For example, ids [7, 8] with
     * map {"7" to 70} call mapFunction(70, 7) once and never call it for 8.
     */
    internal fun <T> attachMultiballIdAndMapNotNull(
        monorailIds: List<Long>,
        multiball: Map<String, Long>,
        mapFunction: (multiballId: Long, monorailId: Long) -> T?
    ): List<T> {
        return monorailIds.mapNotNullTo(mutableListOf()) { monorailId ->
            multiball[monorailId.toString()]?.let { multiballId -> mapFunction(multiballId, monorailId) }
        }
    }

    /**
     * Only builds the MigrateTournamentsFunction with the lookup result; no database work happens
     * here.
     */
    internal fun migrateTournamentsSubscriptions(
        monorailTournamentsSubscriptionIds: List<Long>,
        forzaIds: Map<String, Long>,
        monorailFollowedTournamentsIds: List<Long>,
        monorailDefaultTournamentsIds: List<Long>,
        monorailCustomTournamentsIds: List<Long>,
        monorailTournamentsSubscriptions: List<SubscriptionDao.RawSubscription>
    ) = MigrateTournamentsFunction(this, monorailTournamentsSubscriptionIds, forzaIds, monorailFollowedTournamentsIds,
        monorailDefaultTournamentsIds, monorailCustomTournamentsIds, monorailTournamentsSubscriptions)

    /**
     * concat subscribes to each write only after the previous one completes, so notifications are
     * inserted after the tournaments. A failing insert stops the remaining ones.
     */
    internal fun saveMultiballTournaments(
            multiballFollowedTournaments: List<FollowedTournament>,
            multiballNotificationEntities: List<NotificationEntity>,
            multiballNotificationSubscriptions: List<NotificationSubscription>
    ): Completable {
        return Completable.concat(
            listOf(
                tournamentDao.insertFollowedTournaments(multiballFollowedTournaments).subscribeOn(scheduler),
                migrationNotificationHelper.insertIntoDb(multiballNotificationSubscriptions, multiballNotificationEntities)
                        .subscribeOn(scheduler)
            )
        )
    }

    /**
     * Runs sequentially like the tournament save: muted matches are set only after both inserts
     * succeed. Each write is subscribed on the single-thread scheduler.
     */
    internal fun saveMultiballMatches(
            multiballFollowedMatches: List<FollowedMatch>,
            multiballNotificationEntities: List<NotificationEntity>,
            multiballNotificationSubscriptions: List<NotificationSubscription>,
            multiballMutedMatchesIds: List<Long>
    ): Completable {
        // insert into database followed matches, entities, notification subscriptions and muted list
        return Completable.concat(
            listOf(
                matchDao.insertFollowedMatches(multiballFollowedMatches).subscribeOn(scheduler),
                migrationNotificationHelper.insertIntoDb(multiballNotificationSubscriptions, multiballNotificationEntities)
                        .subscribeOn(scheduler),
                migrationNotificationHelper.setMutedMatches(multiballMutedMatchesIds).subscribeOn(scheduler)
            )
        )
    }

    /**
     * Home teams are inserted only after followed teams succeed, and notifications only after
     * both.
     */
    internal fun saveMultiballTeams(
            multiBallFollowedTeams: List<FollowedTeam>,
            multiballHomeTeams: List<HomeTeam>,
            multiballNotificationEntities: List<NotificationEntity>,
            multiballNotificationSubscriptions: List<NotificationSubscription>
    ): Completable {
        // insert into database followed teams, home teams, entities and notification subscriptions
        return Completable.concat(
            listOf(
                followedTeamDao.insertFollowedTeams(multiBallFollowedTeams).subscribeOn(scheduler),
                homeTeamDao.insertHomeTeams(multiballHomeTeams).subscribeOn(scheduler),
                migrationNotificationHelper.insertIntoDb(multiballNotificationSubscriptions, multiballNotificationEntities)
                        .subscribeOn(scheduler)
            )
        )
    }

    /**
     * Marks all pending monorail notification actions complete, then removes monorail settings and
     * tables. The second stage runs only if the first succeeds. Any error is logged and tracked,
     * then turned into completion, so callers always see this Completable complete.
     */
    internal fun clean(): Completable {
        val updateMonorailPendingActionNotifications = migrationNotificationHelper
                .completePendingActionForAll()
                .subscribeOn(scheduler)
        // removeMonorailSettings runs first; if it throws, dropMonorailTables is not reached and
        // the error goes to doOnError below.
        val cleanMonorailSettingsAndTables = Completable.fromCallable {
            monorailMigrationHelper.removeMonorailSettings()
            monorailMigrationHelper.dropMonorailTables()
        }.deferred().subscribeOn(scheduler)
        // andThen makes the table drop wait for the pending-action update.
        return updateMonorailPendingActionNotifications
                .andThen(cleanMonorailSettingsAndTables)
                .doOnComplete { Logger.info("Migration cleaning is completed") }
                .doOnError { error ->
                    Logger.error("Migration cleaning is failed. Error: $error")
                    // Tracked under its own error source, apart from the three category failures.
                    analyticsEngine.track(
                        MultiballMigrationError(
                            error,
                            MultiballMigrationErrorSource.OLD_ENTITIES_CLEANING_FAILED
                        )
                    )
                }
                .onErrorComplete()
    }

    /**
     * Categories are added in the order teams, tournaments, matches, and only when needToMigrate
     * accepts their stored status. If none qualify, the empty list is still handed to
     * MigrateChainStarter once the network is up. The debounce on the common pool lets only a
     * connectivity value that stays unchanged for 200 ms through. take(1) ends the stream after
     * the first true, so the starter is switched to exactly once.
     */
    fun migrate() {
        val migrationCompletables = mutableListOf<Completable>()
        if (migrationSettings.multiballTeamsStatus.needToMigrate()) {
            migrationCompletables.add(migrateTeams())
        }
        if (migrationSettings.multiballTournamentsStatus.needToMigrate()) {
            migrationCompletables.add(migrateTournaments())
        }
        if (migrationSettings.multiballMatchesStatus.needToMigrate()) {
            migrationCompletables.add(migrateMatches())
        }
        // runs once, as soon as the network is connected
        val migrationCompletable = networkConnectivityDataSource.observeIsNetworkConnected()
            .debounce(200, TimeUnit.MILLISECONDS, schedulers.commonPool())
            .filter { isNetworkConnected -> isNetworkConnected }
            .take(1L)
            .switchMapCompletable(MigrateChainStarter(migrationCompletables, this))
        // Errors are only logged at this level; per-category status and analytics were already
        // recorded by each category's doOnError.
        disposables += migrationCompletable.subscribeBy(
            onError = { error -> Logger.error("Migration is failed. Error: $error") },
            onComplete = { Logger.info("Migration is completed") }
        )
    }
}
