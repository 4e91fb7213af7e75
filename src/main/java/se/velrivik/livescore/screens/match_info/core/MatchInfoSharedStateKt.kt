/*
 * Builds a MatchInfoSharedState from a MatchContract, copying its status and converting it with
 * toContextualEntity.
 */
@file:JvmName("MatchInfoSharedStateKt")

package se.velrivik.livescore.screens.match_info.core

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.toContextualEntity

fun MatchContract.toMatchInfoSharedState(): MatchInfoSharedState {
  return MatchInfoSharedState(
    matchStatus = status,
    contextualEntity = toContextualEntity()
  )
}
