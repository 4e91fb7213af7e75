/*
 * Maps numeric round-type ids to enum constants and to localized labels. Numbered rounds share one
 * format string that takes the round number. Semifinals and quarterfinals also have plural forms.
 * NONE has no label.
 */
package se.velrivik.livescore.model.remote.old_entities

import android.content.Context
import androidx.annotation.StringRes

import se.velrivik.livescore.R

/**
 * The round value defaults to -1 and is read only by the numbered constants that set it. NONE's
 * description of -1 is never resolved, because getDescriptionString returns null for NONE before
 * calling getString.
 */
enum class RoundType private constructor(val id: Int, @StringRes private val description: Int, private val round: Int = -1) {
    NONE(0, -1),
    BRONZE_FINAL(1, R.string.bronze_final),
    ROUND_2(2, R.string.round, 2),
    QUALIFICATION_ROUND_1(3, R.string.qualification_round, 1),
    QUALIFICATION_ROUND_2(4, R.string.qualification_round, 2),
    ROUND_1(5, R.string.round, 1),
    FINAL(6, R.string.final_round),
    ROUND_3(7, R.string.round, 3),
    ROUND_6(8, R.string.round, 6),
    SEMIFINALS(9, R.string.semifinal),
    QUARTERFINALS(10, R.string.quarterfinal),
    ROUND_OF_16(11, R.string.round_of_16),
    ROUND_OF_32(12, R.string.round_of_32),
    ROUND_5(13, R.string.round, 5),
    ROUND_4(14, R.string.round, 4),
    ROUND_OF_64(15, R.string.round_of_64),
    ROUND_7(16, R.string.round, 7),
    THIRD_PLACE_FINAL(17, R.string.match_for_third_place),
    ROUND_8(18, R.string.round, 8),
    SEVENTH_PLACE_FINAL(19, R.string.seventh_place_final),
    FIFTH_PLACE_FINAL(20, R.string.fifth_place_final),
    QUALIFICATION_ROUND_3(21, R.string.qualification_round, 3),
    QUALIFICATION_ROUND_4(22, R.string.qualification_round, 4),
    MATCH_FOR_THIRD_PLACE(23, R.string.match_for_third_place),
    FOURTH_PLACE_FINAL(24, R.string.fourth_place_final),
    SECOND_PLACE_FINAL(25, R.string.second_place_final),
    PLACEMENT_QUALIFICATION_MATCH(26, R.string.placement_qualification_match),
    ELEVENTH_PLACE_FINAL(27, R.string.eleventh_place_final),
    NINTH_PLACE_FINAL(28, R.string.ninth_place_final),
    FIFTEENTH_PLACE_FINAL(29, R.string.fifteenth_place_final),
    ROUND_9(30, R.string.round, 9),
    SEVENTEENTH_PLACE_FINAL(31, R.string.seventeenth_place_final),
    THIRTEENTH_PLACE_FINAL(32, R.string.thirteenth_place_final),
    /**
     * BRONZE and BRONZE_FINAL share the same string, as do THIRD_PLACE_FINAL and
     * MATCH_FOR_THIRD_PLACE, so their labels read the same.
     */
    BRONZE(33, R.string.bronze_final);

    /**
     * inPlural matters only for SEMIFINALS and QUARTERFINALS; every other constant ignores it.
     */
    fun getDescriptionString(inPlural: Boolean, context: Context): String? {
        return when (this) {
            SEMIFINALS -> if (inPlural) context.getString(R.string.semifinals) else context.getString(R.string.semifinal)
            QUARTERFINALS -> if (inPlural) context.getString(R.string.quarterfinals) else context.getString(R.string.quarterfinal)
            // These constants pass round as a format argument. For example, ROUND_3 resolves
            // getString(R.string.round, 3) and QUALIFICATION_ROUND_1 resolves
            // getString(R.string.qualification_round, 1).
            QUALIFICATION_ROUND_1,
            QUALIFICATION_ROUND_2,
            ROUND_1,
            ROUND_2,
            ROUND_3,
            ROUND_4,
            ROUND_5,
            ROUND_6,
            ROUND_7,
            ROUND_8,
            ROUND_9,
            QUALIFICATION_ROUND_3,
            QUALIFICATION_ROUND_4 -> context.getString(description, round)
            NONE -> null
            else -> context.getString(description)
        }
    }

    /**
     * All 34 ids from 0 to 33 are distinct, so firstOrNull matches at most one constant. Each call
     * scans values() linearly.
     */
    companion object {
        /** The round type with the given id; null for an id no constant declares (as the remote RoundType's lookup). */
        @JvmStatic
        fun getRoundTypeFromId(id: Long): RoundType? = values().firstOrNull { it.id.toLong() == id }
    }
}
