/*
 * Returns a new modifier each call that fills the available width and insets content 8 dp on both
 * horizontal sides.
 */
package se.velrivik.livescore.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ItemModifierFactory : () -> Modifier {
    override fun invoke(): Modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
}
