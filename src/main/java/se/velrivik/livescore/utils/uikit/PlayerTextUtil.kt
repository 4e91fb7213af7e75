/*
 * Maps player positions and preferred feet to display text, returning null for UNKNOWN in both,
 * which callers must handle.
 */
package se.velrivik.livescore.utils.uikit

import android.content.res.Resources
import androidx.annotation.StringRes
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot

/**
 * Returns a resource ID rather than text, so the caller resolves it with its own Resources.
 */
@StringRes
fun Position.getResId(): Int? = when (this) {
    Position.GOALKEEPER -> R.string.goalkeeper
    Position.DEFENDER -> R.string.defender
    Position.MIDFIELDER -> R.string.midfielder
    Position.ATTACKER -> R.string.attacker
    Position.UNKNOWN -> null
}

/** The foot's name as the player page shows it; none for UNKNOWN. */
fun PreferredFoot.getPreferredFootString(resources: Resources): String? = when (this) {
    PreferredFoot.LEFT -> resources.getString(R.string.left)
    PreferredFoot.RIGHT -> resources.getString(R.string.right)
    PreferredFoot.BOTH -> resources.getString(R.string.both)
    PreferredFoot.UNKNOWN -> null
}
