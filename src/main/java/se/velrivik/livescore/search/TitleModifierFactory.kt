package se.velrivik.livescore.search

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Pads 8 dp at start, 24 dp on top, 8 dp below, none at end.
 */
internal object TitleModifierFactory : () -> Modifier {
    override fun invoke(): Modifier = Modifier.padding(start = 8.dp, top = 24.dp, bottom = 8.dp)
}
