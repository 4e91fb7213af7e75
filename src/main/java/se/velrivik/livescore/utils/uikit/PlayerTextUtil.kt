package se.velrivik.livescore.utils.uikit

import androidx.annotation.StringRes
import se.velrivik.livescore.domain.Position

@StringRes
fun Position.getResId(): Int? = when (this) {
    Position.GOALKEEPER -> R.string.goalkeeper
    Position.DEFENDER -> R.string.defender
    Position.MIDFIELDER -> R.string.midfielder
    Position.ATTACKER -> R.string.attacker
    Position.UNKNOWN -> null
}
