/*
 * Lets this package use the ad_system AdServer type unqualified.
 */
package se.velrivik.livescore.ads.gam

typealias AdServer = se.velrivik.livescore.ad_system.model.AdServer
