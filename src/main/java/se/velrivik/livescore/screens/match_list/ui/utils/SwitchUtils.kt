/*
 * Tints a SwitchCompat's thumb and track from the app theme, with separate colors for the checked
 * and unchecked states.
 */
package se.velrivik.livescore.screens.match_list.ui.utils

import android.content.res.ColorStateList
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import se.velrivik.livescore.domain.AppTheme

fun SwitchCompat.tint(appTheme: AppTheme) {
    // Index 0 matches checked, and index 1 uses the negated attribute to match unchecked. The
    // color arrays below follow this order.
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))

    thumbTintList = ColorStateList(
        states,
        intArrayOf(appTheme.accentColor, appTheme.textColor)
    )

    // The unchecked track uses matchListTextColor at alpha 96 of 255, about 38% opacity.
    trackTintList = ColorStateList(
        states,
        intArrayOf(appTheme.accentDarkColor, ColorUtils.setAlphaComponent(appTheme.matchListTextColor, 96))
    )
}
