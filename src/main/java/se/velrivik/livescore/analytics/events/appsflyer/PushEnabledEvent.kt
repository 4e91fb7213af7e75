/*
 * Sends an AppsFlyer event named PushEnabled, with an empty attribute map, when an AppsFlyer
 * tracker visits it.
 */
package se.velrivik.livescore.analytics.events.appsflyer

import se.velrivik.livescore.analytics.appsflyer.AppsFlyerEvent
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTracker

class PushEnabledEvent : AppsFlyerEvent {
    override fun accept(appsFlyerTracker: AppsFlyerTracker) = appsFlyerTracker.track(
        "PushEnabled", mapOf()
    )
}
