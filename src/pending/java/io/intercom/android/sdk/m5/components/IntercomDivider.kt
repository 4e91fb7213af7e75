/*
 * Draws a 1dp line in the theme's onSurface color at 4% opacity, so its tint follows the current
 * MaterialTheme.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Horizontal divider for use within intercom sdk.
 */
@Composable
internal fun IntercomDivider(modifier: Modifier = Modifier) {
    Divider(modifier, color = MaterialTheme.colors.onSurface.copy(alpha = .04f), thickness = 1.dp)
}
