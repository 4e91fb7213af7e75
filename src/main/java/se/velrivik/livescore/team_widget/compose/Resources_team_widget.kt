/*
 * Small helpers that turn flags and color ints into the Glance image, color, decoration and weight
 * values the widget's composables use.
 */
package se.velrivik.livescore.team_widget.compose

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.glance.text.FontWeight
import androidx.glance.text.TextDecoration
import androidx.glance.unit.ColorProvider
import se.velrivik.livescore.team_widget.R

/**
 * Uses drawable c when the select icon should show, otherwise drawable b.
 */
fun ImageProviderSelector(showSelectIcon: Boolean) = if (showSelectIcon) {
    androidx.glance.ImageProvider(R.drawable.c)
} else {
    androidx.glance.ImageProvider(R.drawable.b)
}

/**
 * Builds a platform Icon from the resource and tints it before wrapping, so the tint travels with
 * the returned image provider.
 */
fun ImageProviderTint(context: Context, resId: Int, @ColorInt tintColor: Int): androidx.glance.ImageProvider {
    val icon = android.graphics.drawable.Icon.createWithResource(context, resId)
    icon.setTint(tintColor)
    return androidx.glance.ImageProvider(icon)
}

fun TextColor(@ColorInt colorInt: Int) = ColorProvider(Color(colorInt))

fun TextDecorationLineThrough(textLineThrough: Boolean) =
    if (textLineThrough) TextDecoration.LineThrough else TextDecoration.None

/**
 * A true flag gives Medium weight, not Bold.
 */
fun FontWeightMedium(textBold: Boolean) = if (textBold) FontWeight.Medium else FontWeight.Normal
