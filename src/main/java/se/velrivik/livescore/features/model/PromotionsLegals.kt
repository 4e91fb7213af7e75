/*
 * Serializable legal texts keyed by country code and by language code, with an optional age
 * suffix.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionsLegals(
    @SerialName("region_text")
    val textByCountry: Map<String, String> = emptyMap(),
    @SerialName("language_text")
    val textByLanguage: Map<String, String> = emptyMap(),
    @SerialName("age_text")
    val ageText: String? = null
)
