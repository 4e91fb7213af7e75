/*
 * Runs the mute toggle first and only then dismisses the menu, always in that order.
 */
package se.velrivik.livescore.screens.playoff_trees

private class ToggleMuteAndDismissAction(
    private val onToggleMute: () -> Unit,
    private val onDismissMenu: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onToggleMute()
        onDismissMenu()
    }
}
