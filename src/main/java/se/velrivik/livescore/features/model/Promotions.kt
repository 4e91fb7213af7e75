/*
 * Models a promotions payload decoded with kotlinx.serialization, where absent JSON keys fall back
 * to an empty list, an empty Footer or null.
 */
package se.velrivik.livescore.features.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An empty JSON object {} decodes to no offers and a footer with a null title.
 */
@Serializable
data class Promotions(
    val offers: List<Offer> = emptyList(),
    val footer: Footer = Footer(),
) {

    @Serializable
    data class Footer(
        val title: String? = null,
    )

    /**
     * Only id has no default, so an offer without it fails decoding; isBetting has no SerialName
     * and is read from the key isBetting as written.
     */
    @Serializable
    data class Offer(
        val id: Long,
        val operator: String? = null,
        val title: String? = null,
        @SerialName("metadata_name")
        val metadataName: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("content_url")
        val contentUrl: String? = null,
        @SerialName("analytics_name")
        val analyticsName: String? = null,
        @SerialName("starts_on")
        val startsOn: Instant? = null,
        @SerialName("expires_on")
        val expiresOn: Instant? = null,
        val isBetting: Boolean? = null,
    )

}
