/*
 * Supplies the team placeholder image from resources and the team name text style from the current
 * MaterialTheme typography.
 */
@file:JvmName("StyleKt")

package se.velrivik.livescore.platform.components.team

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import se.velrivik.livescore.platform.R

val teamPlaceholder: Painter
    @Composable get() = painterResource(R.drawable.h)

@Composable
fun nameStyle(semibold: Boolean): State<TextStyle> = rememberUpdatedState(
    if (semibold) {
        MaterialTheme.typography.body2
    } else {
        MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Light)
    }
)
