/*
 * Makes the ad_system ForzaAdTracker usable under this package's name.
 */
package se.velrivik.livescore.ads.controllers.tracking

typealias ForzaAdTracker = se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
