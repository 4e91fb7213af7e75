/*
 * Models a coupon configuration for kotlinx.serialization, with top-level settings, a map of games
 * keyed by name and a hub block, mapping hyphenated JSON keys through SerialName.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is absent: a missing "games"
 * gives an empty map and a missing "hub" gives an all-null Hub.
 */
@Serializable
data class Coupons(
    val market: String? = null,
    val operator: String? = null,
    @SerialName("games") val gameByName: Map<String, Game> = emptyMap(),
    @SerialName("calendar-legal-text") val calendarLegalText: String? = null,
    @SerialName("legal-image-url") val legalImageUrl: String? = null,
    @SerialName("game-finished-text") val gameFinishedText: String? = null,
    @SerialName("coupons-url") val couponsUrl: String? = null,
    @SerialName("submit-url-template") val submitUrlTemplate: String? = null,
    val hub: Hub = Hub()
) {
    /**
     * The map key is stored apart from the nullable name field, so the two need not match.
     */
    @Serializable
    data class Game(
        val type: String? = null,
        val name: String? = null,
        @SerialName("click-url") val clickUrl: String? = null,
        val color: String? = null,
        @SerialName("icon-url") val iconUrl: String? = null,
        val priority: Int? = null,
        @SerialName("footer-image-url") val footerImageUrl: String? = null,
    )

    /**
     * Both fields can be null, even in a hub that was decoded.
     */
    @Serializable
    data class Hub(
        @SerialName("image-url") val imageUrl: String? = null,
        val url: String? = null,
    )
}
