/*
 * Lists pitch and bench players with optional formation numbers and captain id.
 */
package se.velrivik.livescore.domain

data class Lineup(
  val pitch: List<Player>,
  val bench: List<Player>,
  val formation: List<Int>?,
  val captainId: Long?
)
