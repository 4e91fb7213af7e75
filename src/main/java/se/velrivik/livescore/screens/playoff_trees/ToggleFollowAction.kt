/*
 * Forwards a requested match follow value unchanged to matchState.toggleFollow.
 */
package se.velrivik.livescore.screens.playoff_trees

private class ToggleFollowAction(
    private val matchState: MatchState
) : (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) = matchState.toggleFollow(newValue)
}
