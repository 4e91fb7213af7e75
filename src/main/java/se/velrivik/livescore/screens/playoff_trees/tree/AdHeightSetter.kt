/*
 * Wraps a MutableState<Dp> as a plain callback, so a measured ad height can be written back into
 * Compose state.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/** Stores the measured ad height. */
internal class AdHeightSetter(
    private val adHeight: MutableState<Dp>,
) : (Dp) -> Unit {

    override fun invoke(height: Dp) {
        adHeight.value = height
    }
}
