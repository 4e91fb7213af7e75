/*
 * Holds the match status and contextual entity that match info screens share.
 */
package se.velrivik.livescore.screens.match_info.core

import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.MatchStatus

data class MatchInfoSharedState(
  val matchStatus: MatchStatus,
  val contextualEntity: ContextualEntity
)
