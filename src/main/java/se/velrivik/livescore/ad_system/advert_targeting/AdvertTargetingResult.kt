package se.velrivik.livescore.ad_system.advert_targeting

/**
 * Outcome of a targeting fetch: either the received map or the failure.
 */
sealed class AdvertTargetingResult {

    data class Success(val value: Map<String, Any>) : se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingResult()

    data class Error(val error: Throwable) : AdvertTargetingResult()
}
