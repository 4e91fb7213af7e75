/*
 * Lets this package's code name the ad system's ForzaAd type briefly.
 */
package se.velrivik.livescore.ads

typealias ForzaAd = se.velrivik.livescore.ad_system.model.ForzaAd
