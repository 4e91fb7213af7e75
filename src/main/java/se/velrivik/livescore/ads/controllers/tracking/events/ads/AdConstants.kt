package se.velrivik.livescore.ads.controllers.tracking.events.ads

/**
 * Constants for attaching ad related information to a crash
 */
const val crashlyticsAdvertiser = "advertiser"

/**
 * Ad placement
 */
const val crashlyticsPlacement = "placement"

/**
 * Ad context
 */
const val crashlyticsContext = "context"
