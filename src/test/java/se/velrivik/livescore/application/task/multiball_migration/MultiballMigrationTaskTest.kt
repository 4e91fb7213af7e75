/*
 * Each test sets state on the MigrationSettings instance that the task also reads, calls start and
 * then reads the statuses back. The second test sets nothing and depends on the state of a freshly
 * started application. The task's other two dependencies are resolved from the container by type.
 */
package se.velrivik.livescore.application.task.multiball_migration

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus

/** The start-up task gives up the multiball migration after three attempts, and skips it for users who never signed up. */
@RunWith(RobolectricTestRunner::class)
class MultiballMigrationTaskTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val kodein = (app as KodeinAware).kodein.direct
    private val settings = kodein.instance<MigrationSettings>()
    private val task = MultiballMigrationTask(settings, kodein.instance(), kodein.instance())

    @Test
    fun aFailedMigrationOutOfAttemptsIsNoLongerNeeded() {
        settings.multiballMigrationStatus = MigrationStatus.Failed
        // The status is Failed and the attempt count has been raised to three before the start.
        repeat(3) { settings.incrementAttemptsCount() }

        task.start(app)

        assertEquals(MigrationStatus.NotNeeded, settings.multiballMigrationStatus)
    }

    @Test
    fun aUserWhoNeverSignedUpNeedsNoMigration() {
        task.start(app)

        assertEquals(MigrationStatus.NotNeeded, settings.multiballMigrationStatus)
        // Both the migration status and the teams status must come out NotNeeded.
        assertEquals(MigrationStatus.NotNeeded, settings.multiballTeamsStatus)
    }
}
