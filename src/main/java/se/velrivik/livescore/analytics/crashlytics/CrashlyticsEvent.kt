/*
 * An event that the Crashlytics observer passes to its tracker through accept.
 */
package se.velrivik.livescore.analytics.crashlytics

import se.velrivik.livescore.analytics.events.Event

interface CrashlyticsEvent : Event {

    fun accept(tracker: CrashlyticsTracker)
}
