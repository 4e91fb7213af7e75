/*
 * Serializable lineup for one team: pitch players with an optional formation list, optional
 * reporter data, a nullable captain index and a bench that defaults to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Lineup(
	public val team: Team,
	public val reporter: ReporterInfo? = null,
	public val ratingReporter: RatingReporter? = null,
	public val pitchPlayers: List<LineupPlayer>,
	public val formation: List<LineupPlayerFormation>?,
	public val captainIndex: Int? = null,
	public val benchPlayers: List<LineupPlayer> = emptyList(),
)
