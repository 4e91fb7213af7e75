/*
 * Marks each match-info section, stats, live table or lineup, with a shared hasData availability
 * flag.
 */
package se.velrivik.livescore.activities.match

sealed class MatchInfoStatus {
    abstract val hasData: Boolean

    data class Stats(override val hasData: Boolean) : MatchInfoStatus()
    data class LiveTable(override val hasData: Boolean) : MatchInfoStatus()
    data class Lineup(override val hasData: Boolean) : MatchInfoStatus()
}
