/*
 * Serializable promotion legal text, keyed by country or language, with optional age text.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PromotionsLegals(
    val textByCountry: Map<String, String> = emptyMap(),
    val textByLanguage: Map<String, String> = emptyMap(),
    val ageText: String? = null,
)
