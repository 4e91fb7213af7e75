/*
 * Composable extensions that turn each Position into a localized label, in singular or plural
 * form. Both read through stringResource, so they can only be called during composition.
 */
package se.velrivik.livescore.platform.components.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.platform.R

@Composable
fun Position.asString() = when (this) {
    Position.GOALKEEPER -> stringResource(R.string.r)
    Position.DEFENDER -> stringResource(R.string.f)
    Position.MIDFIELDER -> stringResource(R.string.x)
    Position.ATTACKER -> stringResource(R.string.o)
    Position.UNKNOWN -> stringResource(R.string.Q)
}

@Composable
fun Position.asStringPlural() = when (this) {
    Position.GOALKEEPER -> stringResource(R.string.s)
    Position.DEFENDER -> stringResource(R.string.g)
    Position.MIDFIELDER -> stringResource(R.string.y)
    Position.ATTACKER -> stringResource(R.string.p)
    // UNKNOWN uses the same resource in both forms, so it has no separate plural label.
    Position.UNKNOWN -> stringResource(R.string.Q)
}
