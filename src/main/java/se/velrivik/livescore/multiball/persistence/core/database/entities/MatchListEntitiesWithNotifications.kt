/*
 * Groups the Long ids of matches, tournaments, teams and players into four separate lists.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

data class MatchListEntitiesWithNotifications(
  val matches: List<Long>,
  val tournaments: List<Long>,
  val teams: List<Long>,
  val players: List<Long>,
)
