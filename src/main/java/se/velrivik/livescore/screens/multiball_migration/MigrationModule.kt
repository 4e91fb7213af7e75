/*
 * Declares the Kodein bindings for the migration screen: the migration manager and two helpers,
 * each a singleton within the container that loads this module. Both helpers take their
 * preferences from the binding tagged "preferences", and every other dependency comes from a
 * binding made elsewhere in the container.
 */
package se.velrivik.livescore.screens.multiball_migration

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.multiball.persistence.core.database.DbTransactionHelper
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.FollowTeamDao
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.sql.UniqueTournamentDao

/**
 * Because this is an extension on the activity, each call builds a new module that captures that
 * activity instance.
 */
fun MigrationActivity.migrationModule() =
    Kodein.Module("migrationModule") {
        bind() from singleton {
            // Thirteen dependencies are resolved from the constructor's parameter types, and the
            // activity itself is passed last; a missing binding fails only when the singleton is
            // first requested.
            MigrationManager(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                this@migrationModule,
            )
        }

        bind() from singleton {
            MonorailMigrationHelper(
                instance("preferences"),
                instance<DbHelper>(),
                instance<MatchDao>(),
                instance<UniqueTournamentDao>(),
                instance<FollowTeamDao>(),
            )
        }

        bind() from singleton {
            MigrationNotificationHelper(
                instance("preferences"),
                instance<DataSettings>(),
                instance<SubscriptionDao>(),
                instance<NotificationSubscriptionDao>(),
                instance<NotificationEntityDao>(),
                instance<DbTransactionHelper>(),
            )
        }
    }
