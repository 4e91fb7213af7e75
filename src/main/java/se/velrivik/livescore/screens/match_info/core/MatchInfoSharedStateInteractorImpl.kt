/*
 * Keeps the shared state in a BehaviorRelay seeded with the initial state, so a value always
 * exists. getCurrentState reads it directly, and observeCurrentSharedState emits the latest value
 * once and then completes.
 */
package se.velrivik.livescore.screens.match_info.core

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

internal class MatchInfoSharedStateInteractorImpl(
  initialState: MatchInfoSharedState
) : MatchInfoSharedStateInteractor {

  private val stateRelay = BehaviorRelay.createDefault(initialState)

  override fun acceptSharedState(newState: MatchInfoSharedState) {
    stateRelay.accept(newState)
  }

  override fun getCurrentState(): MatchInfoSharedState {
    return stateRelay.value!!
  }

  override fun observeCurrentSharedState(): Single<MatchInfoSharedState> {
    return stateRelay
      .take(1)
      .singleOrError()
  }
}
