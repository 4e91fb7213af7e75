/*
 * Contract for an initializable Facebook event recorder that exposes its nullable logger and
 * records events from attribute maps.
 */
package se.velrivik.livescore.analytics.facebook

import com.facebook.appevents.AppEventsLogger

import se.velrivik.livescore.analytics.Initializable

interface Facebook: Initializable {
    val logger: AppEventsLogger?
    override fun initialize()
    override fun isInitialized(): Boolean
    fun recordEvent(eventKey: String, attributes: Map<String, Any>)
}
