/*
 * Requests the opposite of the captured following flag through the match-follow callback, then
 * dismisses the menu.
 */
package se.velrivik.livescore.screens.playoff_trees

private class ToggleFollowMenuItemAction(
    private val onToggleMatchFollow: (Boolean) -> Unit,
    private val following: Boolean,
    private val onDismissMenu: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onToggleMatchFollow(!following)
        onDismissMenu()
    }
}
