/*
 * Models a serializable betting coupon and its matches, with SerialName mapping snake_case JSON
 * keys to the Kotlin properties.
 */
package se.velrivik.livescore.ad_system.coupons.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only closesAt, id and name have no default, so decoding fails when any of them is missing, while
 * other absent keys take their defaults.
 */
@Serializable
data class Coupon(
    @SerialName("closes_at")
    val closesAt: Instant,
    @SerialName("combination_price")
    val combinationPrice: Float = 1f,
    val distributions: List<String> = emptyList(),
    val id: String,
    val jackpot: String? = null,
    val matches: List<Match> = emptyList(),
    @SerialName("max_combinations")
    val maxCombinations: Long? = null,
    val name: String,
    val turnover: Long? = null,
    val type: Coupon.Type? = null,
) {
    @Serializable
    enum class Type { @SerialName("match_result")
    /**
     * The enum constants are encoded as "match_result" and "total_goals" rather than by their
     * Kotlin names.
     */
    MACH_RESULT, @SerialName("total_goals")
    TOTAL_GOALS }

    /**
     * Every match needs index and match_id.
     */
    @Serializable
    data class Match(
        val index: Int,
        @SerialName("match_id")
        val matchId: Long,
        val outcome: String? = null,
        val predictions: List<Int> = emptyList(),
    )
}
