/*
 * Lets this package use the ad_system GamTemplateId type unqualified.
 */
package se.velrivik.livescore.ads.gam

typealias GamTemplateId = se.velrivik.livescore.ad_system.model.GamTemplateId
