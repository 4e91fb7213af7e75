/*
 * Holds a shared composable lambda, used as AnimatedVisibility content, that draws one small
 * decorative icon.
 */
package se.velrivik.livescore.platform.components.team

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.platform.R

object ComposableSingletons__team_in_matchKt {
    /**
     * Draws drawable g as an 8 dp icon, padded 4 dp from the start and tinted with the theme's
     * onSurface at 35% alpha; the null contentDescription marks it as decorative for accessibility
     * services.
     */
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.g),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(8.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
        )
    }
}
