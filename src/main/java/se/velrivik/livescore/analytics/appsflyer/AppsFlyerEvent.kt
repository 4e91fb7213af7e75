/*
 * An event that the AppsFlyer observer passes to its tracker through accept.
 */
package se.velrivik.livescore.analytics.appsflyer

import se.velrivik.livescore.analytics.events.Event

interface AppsFlyerEvent : Event {

    fun accept(tracker: AppsFlyerTracker)
}
