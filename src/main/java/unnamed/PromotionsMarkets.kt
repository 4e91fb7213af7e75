/*
 * Serializable map from country code to a promotions flag, empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PromotionsMarkets(
    val promotionsByCountryCode: Map<String, Boolean> = emptyMap(),
) {
    companion object;
}
