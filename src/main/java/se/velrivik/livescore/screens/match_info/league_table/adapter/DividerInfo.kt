/*
 * Holds per-row divider flags and the next outcome; createEmptyCommonDividerInfo gives a common
 * divider with nothing expanded.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

data class DividerInfo(
    val shouldExpandBottom: Boolean,
    val shouldExpandTop: Boolean,
    val isCommonDivider: Boolean,
    val nextOutcome: String?
) {
    companion object {
        fun createEmptyCommonDividerInfo() = DividerInfo(false, false, true, null)
    }
}
