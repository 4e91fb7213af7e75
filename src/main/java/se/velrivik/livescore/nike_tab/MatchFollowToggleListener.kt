/*
 * Forwards each Boolean follow callback to MatchState.toggleFollow.
 */
package se.velrivik.livescore.nike_tab

private class MatchFollowToggleListener(private val matchState: MatchState) : (Boolean) -> Unit {
    override fun invoke(followed: Boolean) = matchState.toggleFollow(followed)
}
