/*
 * Implements MatchTimeContract with a required length, while current and added may be null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.MatchTimeContract

data class MatchTime(
  override val length: Int,
  override val current: Int?,
  override val added: Int?,
): MatchTimeContract
