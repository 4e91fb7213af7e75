/*
 * Adapts matchState.toggleMute into a plain no-argument callback.
 */
package se.velrivik.livescore.screens.playoff_trees

private class ToggleMuteAction(
    private val matchState: MatchState
) : () -> Unit {

    override fun invoke() = matchState.toggleMute()
}
