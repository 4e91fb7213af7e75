/*
 * Makes the analytics package's ForzaAdTracker available under this package's name as well.
 */
package se.velrivik.livescore.ad_system.util

typealias ForzaAdTracker = se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
