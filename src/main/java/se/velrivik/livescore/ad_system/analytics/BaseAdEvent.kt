/*
 * Fires the tracking URLs attached to an ad and can also report each fired URL as an instant
 * event. accept pings every POST URL first and then every GET URL, after putting the current time
 * into each one. Each fired URL is also recorded as a PostInstantEvent with its type and URL, and
 * these events are sent after all pings only if sendInstantEvents is true.
 */
package se.velrivik.livescore.ad_system.analytics

import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent
import se.velrivik.livescore.analytics.events.forzalytics.createPostInstantEvent
import se.velrivik.livescore.analytics.forza.ForzalyticsEvent
import se.velrivik.livescore.analytics.forza.ForzalyticsTracker

interface BaseAdEvent : ForzalyticsEvent {
    class Impl constructor(private val urlsByType: Map<String, Collection<String>?>?,
                           private val instantTrackingName: String,
                           private val sendInstantEvents: Boolean) : BaseAdEvent {

        /**
         * Reads the clock on each call, so URLs in one accept can get different millisecond
         * values. A URL without the placeholder stays unchanged.
         */
        private fun String.withTimeStamp() = replace("[timestamp]", System.currentTimeMillis().toString())

        override fun accept(forzalyticsTracker: ForzalyticsTracker) {
            // A null map means nothing is pinged or sent. A null collection for one type skips
            // only that type.
            if (urlsByType == null) return
            val instantEvents = mutableListOf<PostInstantEvent>()

            fun addUrlEvent(url: String, type: Type) = instantEvents.add(createPostInstantEvent(instantTrackingName) {
                withAttribute("type", type.value)
                withAttribute("url", url)
            })

            urlsByType[Type.POST.value]?.forEach {
                val urlWithTimestamp = it.withTimeStamp()
                forzalyticsTracker.pingPostUrl(urlWithTimestamp)
                addUrlEvent(urlWithTimestamp, Type.POST)
            }

            urlsByType[Type.GET.value]?.forEach {
                val urlWithTimestamp = it.withTimeStamp()
                forzalyticsTracker.pingGetUrl(urlWithTimestamp)
                addUrlEvent(urlWithTimestamp, Type.GET)
            }

            if (sendInstantEvents) {
                if (instantEvents.isNotEmpty()) instantEvents.forEach { event: PostInstantEvent -> forzalyticsTracker.postInstantEvent(event) }
            }
        }

        enum class Type(val value: String) {
            POST("post"),
            GET("get")
        }
    }

    override fun accept(forzalyticsTracker: ForzalyticsTracker)
}
