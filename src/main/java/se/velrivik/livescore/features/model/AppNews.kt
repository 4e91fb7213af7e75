/*
 * Holds one news item as decoded from JSON, with expiresOn and createdAt read as kotlinx.datetime
 * Instant values.
 */
package se.velrivik.livescore.features.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field falls back to null when its key is missing, and
 * SerialName maps the snake_case keys.
 */
@Serializable
data class AppNews(
    val id: Long,
    val title: String?=null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerialName("content_url")
    val contentUrl: String? = null,
    @SerialName("expires_on")
    val expiresOn: Instant? = null,
    @SerialName("created_at")
    val createdAt: Instant? = null,
    @SerialName("country_codes")
    val countryCodes: List<String>? = null,
    @SerialName("language_codes")
    val languageCodes: List<String>? = null,
)
