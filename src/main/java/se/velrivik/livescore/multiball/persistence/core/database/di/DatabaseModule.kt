/*
 * Registers the app's Room persistence objects in a Kodein module: two database singletons, a
 * notification interactor, per-DAO providers, a media cache purger and a transaction helper. The
 * DAO providers, the interactor and the transaction helper all resolve DefaultDatabase through the
 * container, so they share one database instance, created on first request. The Gson, context and
 * TimeProvider instances come from bindings registered elsewhere in the same container.
 */
package se.velrivik.livescore.multiball.persistence.core.database.di

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import org.threeten.bp.Duration
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.CachePurger
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.MediaDaoCachePurger
import se.velrivik.livescore.multiball.persistence.core.database.DbTransactionHelper
import se.velrivik.livescore.multiball.persistence.core.database.DbTransactionHelperImpl
import se.velrivik.livescore.multiball.persistence.core.database.DefaultDatabase
import se.velrivik.livescore.multiball.persistence.core.database.StorageDatabase
import se.velrivik.livescore.multiball.persistence.core.database.converters.StringListConverter
import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TeamWidgetDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.migrations.MIGRATION_10_11
import se.velrivik.livescore.multiball.persistence.core.database.migrations.MIGRATION_11_12
import se.velrivik.livescore.multiball.persistence.core.database.migrations.MIGRATION_12_13
import se.velrivik.livescore.multiball.persistence.core.database.migrations.MIGRATION_17_18
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractor
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractorImpl
import se.velrivik.livescore.time.TimeProvider

/**
 * Returns a named module that a container must import for these bindings to resolve.
 */
fun Application.databaseModule() =
    Kodein.Module("databaseModule") {

        // The singleton lambda runs once, on the first request, so the database file is opened
        // lazily and every later lookup gets the same object.
        bind<DefaultDatabase>() with singleton {
            val gson = instance<Gson>()
            // The converter instance, built with the container's Gson, is handed to Room through
            // addTypeConverter rather than being created by Room.
            val converter = StringListConverter(gson)
            // The first instance() is resolved by the context type that databaseBuilder expects.
            // allowMainThreadQueries stops Room from throwing when a query runs on the main
            // thread.
            Room.databaseBuilder(instance(), DefaultDatabase::class.java, "default-database.db")
                .allowMainThreadQueries()
                .addTypeConverter(converter)
                .addMigrations(
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_17_18
                ).build()
        }

        // A second, separate database file, built with no type converters or migrations
        // registered.
        bind<StorageDatabase>() with singleton {
            Room.databaseBuilder(instance(), StorageDatabase::class.java, "storage-database.db")
                .allowMainThreadQueries()
                .build()
        }

        // The first argument is pinned to DefaultDatabase. The other four are resolved by the
        // constructor's parameter types.
        bind<NotificationDbInteractor>() with singleton {
            NotificationDbInteractorImpl(
                instance<DefaultDatabase>(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

        // A provider runs its lambda on every injection. Each one only calls the DAO accessor on
        // the shared database singleton.
        bind<FollowedTeamDao>() with provider { instance<DefaultDatabase>().followedTeamDao() }
        bind<HomeTeamDao>() with provider { instance<DefaultDatabase>().homeTeamDao() }
        bind<TournamentDao>() with provider { instance<DefaultDatabase>().tournamentDao() }
        bind<FollowedPlayerDao>() with provider { instance<DefaultDatabase>().followedPlayerDao() }
        bind<NotificationSubscriptionDao>() with provider { instance<DefaultDatabase>().notificationSubscriptionDao() }
        bind<NotificationEntityDao>() with provider { instance<DefaultDatabase>().notificationEntityDao() }
        bind<DefaultNotificationCategoryDao>() with provider { instance<DefaultDatabase>().defaultNotificationCategoryDao() }
        bind<MatchDao>() with provider { instance<DefaultDatabase>().matchDao() }
        bind<MediaDao>() with provider { instance<DefaultDatabase>().mediaDao() }
        bind<ThemeDao>() with provider { instance<DefaultDatabase>().themeDao() }
        bind<TeamWidgetDao>() with provider { instance<DefaultDatabase>().teamWidgetDao() }

        // The binding is tagged, so a consumer must ask for CachePurger with the same
        // "media_cache_purger" tag to get this purger.
        bind<CachePurger>(tag = "media_cache_purger") with singleton {
            val dao = instance<MediaDao>()
            val timeProvider = instance<TimeProvider>()
            // The expiration period is fifteen days and is passed to the purger with the
            // current-time source.
            val expirationPeriod = Duration.ofDays(15)
            MediaDaoCachePurger(dao, timeProvider, expirationPeriod)
        }

        // A provider, so each injection gets a new helper, but every helper wraps the same
        // DefaultDatabase singleton.
        bind<DbTransactionHelper>() with provider {
            DbTransactionHelperImpl(instance<DefaultDatabase>())
        }
    }
