/*
 * Checks the LegacySubscriptionRepository that the application's Kodein container provides,
 * reading from the Room file subscription-database.db. One test writes two rows straight into that
 * file and expects back only the row the test name calls latest updated, mapped to a domain
 * Subscription. The other test expects an Either.Left holding an IllegalStateException when the
 * file does not exist, and checks that the lookup did not create the file.
 */
package se.velrivik.livescore.subscription.repository

import androidx.room.Room
import arrow.core.Either
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.multiball.persistence.core.database.SubscriptionDatabase
import se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription as SubscriptionRow

/**
 * The move to RevenueCat (RevenueCatMigrationTask) reads the subscription that the older app stored
 * in its own database, subscription-database.db, through the container's LegacySubscriptionRepository.
 */
@RunWith(RobolectricTestRunner::class)
class LegacySubscriptionRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repository = (app as KodeinAware).kodein.direct.instance<LegacySubscriptionRepository>()

    @Test
    fun theLatestUpdatedSubscriptionOfTheOlderDatabaseIsFound() {
        // The builder uses the same file name the repository reads. allowMainThreadQueries is
        // required because each insert is awaited with blockingAwait on the test thread.
        val db = Room.databaseBuilder(app, SubscriptionDatabase::class.java, "subscription-database.db").allowMainThreadQueries().build()
        db.subscriptionDao().insertSubscription(SubscriptionRow("forza_monthly", SubscriptionStatus.NotSubscribed, null, Date(1_000))).blockingAwait()
        // This row is expected to win over the monthly one. Its last Date is 2_000 against 1_000,
        // and its id string is expected back unchanged inside SubscriptionType.Yearly.
        db.subscriptionDao().insertSubscription(SubscriptionRow("forza_yearly:p1y", SubscriptionStatus.Subscribed, Date(9_000), Date(2_000))).blockingAwait()
        db.close()

        val found = repository.getLegacySubscription().blockingGet()

        assertEquals(
            Either.Right(Subscription(SubscriptionType.Yearly("forza_yearly:p1y"), SubscriptionStatus.Subscribed, Date(9_000), Date(2_000))),
            found
        )
    }

    @Test
    fun withoutTheOlderDatabaseThereIsNoSubscription() {
        val found = repository.getLegacySubscription().blockingGet()

        assertTrue(found is Either.Left && (found as Either.Left).a is IllegalStateException)
        // The databaseList check shows that the failed lookup left no empty
        // subscription-database.db behind.
        assertTrue("subscription-database.db" !in app.databaseList())
    }
}
