/*
 * Converts a Dp value to whole device pixels using the display density.
 */
package se.velrivik.livescore.team_widget.extension

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.compose.ui.unit.Dp

internal fun Dp.toPixels(context: Context) = toPixels(context.resources.displayMetrics)

/**
 * toInt truncates toward zero, so 1.5 dp at density 1.5 gives 2.25 px and becomes 2.
 */
internal fun Dp.toPixels(displayMetrics: DisplayMetrics) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    displayMetrics
).toInt()
