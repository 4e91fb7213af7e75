/*
 * Reads subscription rows from an older on-device SQLite database, if there is one, and keeps only
 * the most recently updated row. Rows are read inside a Single callable on the io scheduler and
 * mapped on the common pool. Every failure comes out as a Left rather than an error signal,
 * including a missing database or no rows.
 */
package se.velrivik.livescore.subscription.repository

import android.content.Context
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.reactivex.Single
import java.util.Date
import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * Retriever class that tries to find the old subscription database
 * and retrieve subscription information from it.
 */
class LegacySubscriptionRepository(
    private val schedulers: SchedulersFactory,
    private val context: Context,
) {
    @Suppress("RemoveExplicitTypeArguments")
    fun getLegacySubscription(): Single<Either<Throwable, Subscription>> =
        Single.fromCallable<List<Subscription>> {
            // The database is opened only when its name already appears in databaseList, so
            // openOrCreateDatabase never creates a new empty file here. With no match, the
            // callable returns an empty list.
            context.databaseList()
                .asSequence()
                .firstOrNull { it == LEGACY_DATABASE_NAME }
                ?.let { context.openOrCreateDatabase(it, Context.MODE_PRIVATE, null) }
                    ?.use { database ->
                        database
                        .query(false, LEGACY_TABLE_NAME, null, null, null, null, null, null, null, null)
                        .use { cursor ->
                            sequence {
                                // Columns are read by position from a query that selects all
                                // columns: type, status, expiry millis, then updated-at millis.
                                // toList runs inside cursor.use, so every row is read before the
                                // cursor closes, and any exception thrown while reading ends up as
                                // a Left.
                                while (cursor.moveToNext()) {
                                    val type = SubscriptionType.parse(cursor.getString(0))
                                    val status = SubscriptionStatus.valueOf(cursor.getString(1))
                                    // 0 means the subscription has no expiry date
                                    val expiryMillis = cursor.getLong(2).takeIf { it != 0L }
                                    // For example, a row with expiry 0 and updated-at 5000 gives
                                    // endDate null and updatedAt Date(5000).
                                    val updatedAtMillis = cursor.getLong(3)
                                    yield(
                                        Subscription(
                                            subscriptionType = type,
                                            status = status,
                                            endDate = expiryMillis?.let { Date(it) },
                                            updatedAt = Date(updatedAtMillis)
                                        )
                                    )
                                }
                            }.toList()
                        }
                    }
                ?: emptyList()
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map<Either<Throwable, Subscription>> {
                // Rows updated at 1000 and 3000 return the 3000 one. An empty list returns a Left
                // holding an IllegalStateException.
                it
                    .sortedByDescending { s -> s.updatedAt }
                    .getOrNull(0)
                    ?.right()
                    ?: IllegalStateException("No subscriptions").left()
            }
            .onErrorReturn { throwable -> throwable.left() }


    companion object {
        private const val LEGACY_DATABASE_NAME = "subscription-database.db"
        private const val LEGACY_TABLE_NAME = "subscription"
    }
}
