/*
 * Forwards each shared state it receives to the interactor's acceptSharedState, so a stream can
 * take this object directly as its consumer.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedState
import se.velrivik.livescore.screens.match_info.core.MatchInfoSharedStateInteractor

internal class MatchInfoViewModelAcceptSharedState(
    private val interactor: MatchInfoSharedStateInteractor,
): (MatchInfoSharedState) -> Unit {
    override fun invoke(state: MatchInfoSharedState) = interactor.acceptSharedState(state)
}
