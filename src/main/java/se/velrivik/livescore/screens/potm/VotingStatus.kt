/*
 * Lists the three voting phases; only OPEN and CLOSED map to impression labels.
 */
package se.velrivik.livescore.screens.potm

enum class VotingStatus {
  NOT_OPENED,
  OPEN,
  CLOSED
}
