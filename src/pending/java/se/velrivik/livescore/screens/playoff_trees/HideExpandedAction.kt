/*
 * Sets the shared expandedDelegate value to false, so repeated calls leave it false.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.runtime.d0_2

private class HideExpandedAction(
    private val expandedDelegate: d0_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        expandedDelegate.value = false
    }
}
