/*
 * View model contract for the vote screen: actions come in through a consumer, and state and
 * finish events go out as streams.
 */
package se.velrivik.livescore.screens.potm.view.vote

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel

abstract class PlayerOfTheMatchVoteViewModel: RxViewModel() {
  abstract val state: Observable<PlayerOfTheMatchVoteState>
  abstract val actions: Consumer<PlayerOfTheMatchVoteAction>
  abstract val finishEvent: Observable<Unit>
}
