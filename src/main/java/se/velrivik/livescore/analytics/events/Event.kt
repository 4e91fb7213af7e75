package se.velrivik.livescore.analytics.events

/**
 * Marker interface for analytics events.
 */
interface Event
