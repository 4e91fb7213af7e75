/*
 * Keeps head-to-head view state in one relay that both triggers loading and receives the results.
 * Each Init state starts a fetch, and the fetched states are pushed back into the same relay.
 */
package se.velrivik.livescore.activities.match.headToHead

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel

class HeadToHeadViewModel(
    initialViewState: HeadToHeadState,
    private val headToHeadInteractor: HeadToHeadInteractor
) : RxViewModel() {

    /**
     * The relay replays its latest state to new subscribers, so an Init initial state starts a
     * fetch at once. It is serialized because several sources write to it.
     */
    val viewState: Relay<HeadToHeadState> = BehaviorRelay.createDefault(initialViewState).toSerialized()

    init {
        subscribeForInitialRequest()
    }

    private fun subscribeForInitialRequest() {
        disposable += viewState.ofType<HeadToHeadState.Init>()
            .switchMap {
                headToHeadInteractor.getHeadToHead()
            }
            .subscribe(viewState)
    }
}
