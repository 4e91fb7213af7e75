/*
 * A serializable team membership period with start and optional end dates, optional match and goal
 * totals, and optional transfer details.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Membership(

    val id: Int,

    val endedOn: CalendarId?,

    val startedOn: CalendarId,

    /** Matches played */
    val matchesPlayed: Int? = null,

    /** Goals scored */
    val goalsScored: Int? = null,

    val team: Team,

    val transferType: TransferType? = null,

    val transferValue: List<TransferValue>? = null
)
