/*
 * Marks events that dispatch themselves to a SportradarTracker through accept.
 */
package se.velrivik.livescore.analytics.sportradar

import se.velrivik.livescore.analytics.events.Event

interface SportradarEvent : Event {
    fun accept(sportradarTracker: SportradarTracker)
}
