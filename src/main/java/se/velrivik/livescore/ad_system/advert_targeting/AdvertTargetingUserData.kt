/*
 * Wraps the raw key-value targeting parameters that are stored and exchanged as JSON.
 */
package se.velrivik.livescore.ad_system.advert_targeting

data class AdvertTargetingUserData(val params: Map<String, Any>)
