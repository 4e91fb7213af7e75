/*
 * Maps remote line names to constants, and unmatched names fall back to UNKNOWN.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

enum class Line(val remoteName: String?) {
    CORNERS("corners"),
    GOALS("goals"),
    NO_LINE(null),
    UNKNOWN("unknown");

    companion object {
        fun findByRemoteName(line: String?): Line {
            // A null name matches NO_LINE.
            return values().firstOrNull { it.remoteName == line } ?: UNKNOWN
        }
    }
}
