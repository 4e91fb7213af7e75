/*
 * Checks that PostMatchPreviewViewModelMultiballImpl gives its current state to a view that
 * subscribes late. The live feed source emits one Events state holding a single goal and then
 * completes. The match bundle source never emits, so the state can only come from that goal.
 */
package se.velrivik.livescore.activities.pmp

import io.reactivex.Observable
import org.junit.Test
import se.velrivik.livescore.SameThreadSchedulers
import se.velrivik.livescore.activities.match.LiveFeedState
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.utils.uikit.models.MatchBundle

class PostMatchPreviewViewModelMultiballImplTest {

    @Test
    fun aViewSubscribingAfterTheFirstStatesGetsTheCurrentState() {
        val goal = GoalLiveFeed().apply { teamId = 1L }
        val viewModel = PostMatchPreviewViewModelMultiballImpl(
            Observable.just<LiveFeedState>(LiveFeedState.Content.Events(listOf(goal to null), emptyMap())),
            Observable.never<MatchBundle>(),
            SameThreadSchedulers
        )

        // as the match screen does on its next start, after the goal has come in
        viewModel.state.test().assertValue(PmpState(goals = listOf(goal)))
    }
}
