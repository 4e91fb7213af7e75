/*
 * Shares one MatchInfoSharedState across match info code: create seeds it with an initial state,
 * acceptSharedState replaces it, and the two getters read the latest value.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.Single

interface MatchInfoSharedStateInteractor {

  companion object {
    fun create(
      initialState: MatchInfoSharedState
    ): MatchInfoSharedStateInteractor = MatchInfoSharedStateInteractorImpl(
      initialState = initialState
    )
  }

  fun acceptSharedState(
    newState: MatchInfoSharedState
  )

  fun getCurrentState(): MatchInfoSharedState

  fun observeCurrentSharedState(): Single<MatchInfoSharedState>
}
