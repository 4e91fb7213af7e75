/*
 * Holds an ad's optional text, tracking URL and image URL.
 */
package se.velrivik.livescore.notifications

data class ForzaFirebaseDataAds(
    val text: String?,
    val trackingUrl: String?,
    val imageUrl: String?
)
