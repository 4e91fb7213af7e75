/*
 * Contract for collecting string attributes under one fixed event type.
 */
package se.velrivik.livescore.analytics.events.forzalytics

interface Builder {
    val eventType: String
    fun withAttribute(key: String, value: String)
}
