/*
 * Database access contract for subscriptions: loads every stored entity as a Single list and
 * inserts one as a Completable.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import io.reactivex.Completable
import io.reactivex.Single

import se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription

interface SubscriptionDao {

    fun getAllSubscription(): Single<List<Subscription>>

    fun insertSubscription(subscription: Subscription): Completable
}
