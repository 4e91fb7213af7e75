/*
 * Lets this package's code name the ad system's GamAdRequest type briefly.
 */
package se.velrivik.livescore.ads.ad_request

typealias GamAdRequest = se.velrivik.livescore.ad_system.GamAdRequest
