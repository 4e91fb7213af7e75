/*
 * Contract for the three calls a ForzalyticsEvent can make in accept; each call returns nothing.
 */
package se.velrivik.livescore.analytics.forza

import se.velrivik.livescore.analytics.Tracker
import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent

interface ForzalyticsTracker : Tracker {

    fun pingGetUrl(url: String)

    fun pingPostUrl(url: String)

    fun postInstantEvent(event: PostInstantEvent)
}
