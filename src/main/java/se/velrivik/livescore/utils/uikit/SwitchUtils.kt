/*
 * Colors a SwitchCompat's thumb and track from an AppTheme, giving each one color for the checked
 * state and one for the unchecked state.
 */
package se.velrivik.livescore.utils.uikit

import android.content.res.ColorStateList

import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils

import se.velrivik.livescore.domain.AppTheme

fun SwitchCompat.tint(appTheme: AppTheme) {
    // The negated attribute matches the unchecked state, and each color array below must list its
    // colors in this same order: checked first, then unchecked.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

    thumbTintList = ColorStateList(
        states,
        intArrayOf(appTheme.accentColor, appTheme.textColor)
    )

    trackTintList = ColorStateList(
        states,
        intArrayOf(appTheme.accentDarkColor, ColorUtils.setAlphaComponent(appTheme.matchListTextColor, 96))
    )
}
