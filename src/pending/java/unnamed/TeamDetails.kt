/*
 * A data holder wrapping a Team as a ValueWrapper, equal whenever the teams are equal.
 */
package unnamed

data class TeamDetails(
    val team: Team
) : ValueWrapper
