/*
 * Draws the match follow item's text as a composable lambda. A true following picks R.string.x and
 * a false one picks R.string.e, and neither string gets format arguments. When the skip check
 * fails, the Text call runs; otherwise composer.skipToGroupEnd keeps the earlier output.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.foundation.layout.y_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.e_2

import c0.f_2

private class FollowMenuItemLabel(
    private val following: Boolean
) : (y_2, e_2, Int) -> Unit {

    override fun invoke(dropdownMenuItem: y_2, composer: e_2, changed: Int) {
        // Skip recomposition when nothing changed
        if (((changed and 81) xor 16) != 0 || !composer.getSkipping())
            // Every argument except the string and the composer is a fixed literal, so following
            // alone decides what is shown.
            TextKt.Text_fLXpl1I(
                f_2.stringResource(if (following) R.string.x else R.string.e, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
        else
            composer.skipToGroupEnd()
    }
}
