/*
 * Holds one team's values as an immutable data class that satisfies TeamContract, so code written
 * against that interface can read it; equality compares every property.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.TeamContract

data class FpTeam(
  override val id: Long,
  override val name: String,
  override val sex: Sex?,
  override val ageGroup: Int?,
  override val isNational: Boolean,
  override val mainColor: List<Int>,
  override val region: Region,
  override val badgeImage: Image?,
  override val backgroundImage: Image?,
  override val analytics: Analytics?,
) : TeamContract
