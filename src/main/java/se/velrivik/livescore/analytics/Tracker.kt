package se.velrivik.livescore.analytics

/**
 * Marker interface for analytics trackers.
 */
interface Tracker
