/*
 * Draws the away-team follow item's text as a composable lambda. A true awayFollowed picks
 * R.string.A and a false one picks R.string.f, and the away team's name fills the string's format
 * argument. When the skip check fails, the Text call runs; otherwise composer.skipToGroupEnd keeps
 * what was drawn before.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.foundation.layout.y_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.e_2

import c0.f_2

import se.velrivik.livescore.domain.MatchInfo

private class AwayTeamFollowLabel(
    private val awayFollowed: Boolean,
    private val match: MatchInfo
) : (y_2, e_2, Int) -> Unit {

    override fun invoke(dropdownMenuItem: y_2, composer: e_2, changed: Int) {
        // Skip recomposition when nothing changed
        if (((changed and 81) xor 16) != 0 || !composer.getSkipping())
            // Only the chosen string can vary here, because every other argument is a fixed
            // literal.
            TextKt.Text_fLXpl1I(
                f_2.stringResource(if (awayFollowed) R.string.A else R.string.f, arrayOf<Any>(match.awayTeam.name), composer, 64),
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
