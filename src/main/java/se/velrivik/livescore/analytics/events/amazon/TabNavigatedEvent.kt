/*
 * Reports a move between tabs to the Amazon tracker once the Completable from accept is
 * subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

// Tab Navigation

class TabNavigatedEvent constructor(
        private val previousTab: String,
        private val currentTab: String,
        private val tabId: Long
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // tabId is sent as decimal text, followed by a fixed 1 on every call.
        amazonTracker.recordTabNavigated(previousTab, currentTab, tabId.toString(),1)
    }
}
