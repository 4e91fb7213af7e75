/*
 * Two suspend entry points wrap a scope and subscription in an update action; the collecting one
 * needs an UpdateSourceImpl source, since it casts to it.
 */
package unnamed

public suspend fun observeSubscriptionUpdates(scope: CoroutineScope, source: UpdateSource, subscription: SubscriptionSource): Unit {
    observeUpdates(source, ObserveUpdatesAction(scope, subscription, null))
}

public suspend fun collectSubscriptionUpdates(scope: CoroutineScope, source: UpdateSource, subscription: SubscriptionSource): Unit {
    (source as UpdateSourceImpl).collectUpdates(CollectUpdatesAction(scope, subscription, null))
}
