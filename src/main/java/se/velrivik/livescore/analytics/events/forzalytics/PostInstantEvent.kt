/*
 * Immutable value pairing an event type with its string attribute map.
 */
package se.velrivik.livescore.analytics.events.forzalytics

data class PostInstantEvent(val eventType: String, val attributes: Map<String, String>)
