/*
 * Passes badge counts to at most one subscriber. A new subscribe replaces the previous one, and
 * update does nothing when no subscriber is set.
 */
package se.velrivik.livescore.profile

public class BadgeUpdater {

    private var subscriber: ((count: Int) -> Unit)? = null

    internal fun subscribe(updater: (count: Int) -> Unit) {
        subscriber = updater
    }

    internal fun unsubscribe() {
        subscriber = null
    }

    public fun update(count: Int) {
        subscriber?.invoke(count)
    }
}
