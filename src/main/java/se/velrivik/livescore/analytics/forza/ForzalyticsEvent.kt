/*
 * Event that dispatches itself to a ForzalyticsTracker through accept.
 */
package se.velrivik.livescore.analytics.forza

import se.velrivik.livescore.analytics.events.Event

interface ForzalyticsEvent : Event {

    fun accept(tracker: ForzalyticsTracker)
}
