/*
 * Serializable feed model pairing a card list with a config; an absent "tags" field decodes as an
 * empty list.
 */
package se.velrivik.livescore.nike_tab

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NikeFeed(
        val cards: List<NikeCard>,
        val config: Config,
) {

    @Serializable
    data class Config(
            @SerialName("image_base_url") val imageBaseURL: String,
            val tags: List<String> = emptyList(),
    )
}
