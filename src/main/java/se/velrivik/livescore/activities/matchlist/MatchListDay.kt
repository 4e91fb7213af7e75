/*
 * Names the match list days by their offset in days from today, each with a referrer label, and
 * looks them up by offset or ordinal.
 */
package se.velrivik.livescore.activities.matchlist

import java.util.Locale

enum class MatchListDay(val offsetDay: Int, val referrer: String) {

    TWODAYSAGO(-2, "Calendar - Today (-2)"),
    YESTERDAY(-1, "Calendar - Today (-1)"),
    TODAY(0, "Calendar - Today"),
    TOMORROW(1, "Calendar - Today (+1)"),
    INTWODAYS(2, "Calendar - Today (+2)"),
    INTHREEDAYS(3, "Calendar - Today (+3)"),
    INFOURDAYS(4, "Calendar - Today (+4)"),
    UPCOMING(5, "Upcoming"),
    UNDEFINED(-100, "Undefined");

    companion object {

        @JvmStatic
        fun fromOffsetDay(offsetDay: Int): MatchListDay? {
            // Returns null when no entry matches, e.g. 5 gives UPCOMING but 6 gives null.
            return values().firstOrNull { it.offsetDay == offsetDay }
        }


        @JvmStatic
        fun fromOrdinal(ordinal: Int): MatchListDay? {
            return values().firstOrNull { it.ordinal == ordinal }
        }
    }

    override fun toString(): String {
        val lowerCased = name.lowercase(Locale.US)
        // Keeps only the first letter upper case, e.g. TWODAYSAGO becomes "Twodaysago".
        return lowerCased[0].uppercaseChar() + lowerCased.substring(1)
    }

}
