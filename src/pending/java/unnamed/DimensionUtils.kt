/*
 * Shared corner shapes and small view-sizing helpers: two fixed shapes with a radius of 12, a
 * corner-radius modifier, and a setter that turns a dp height into pixels.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

public object DimensionUtils {

    @JvmField
    public val defaultCornerRadius: bt9 = ct9.b(12.0f)

    @JvmField
    public val cornerShape: bt9 = ct9.c(0.0f, 0.0f, 12.0f, 12.0f)

    @JvmStatic
    public fun rj7.withCornerRadius(radius: Float): rj7 = j(wh7(radius))

    @JvmStatic
    fun View.setHeightDp(heightDp: Float) {
        // The cast throws when the view has no layout params yet.
        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
        // The result is truncated, not rounded: 10dp at density 2.625 gives 26.25, which becomes
        // 26px.
        val heightPx = (heightDp * resources.displayMetrics.density).toInt()
        layoutParams.height = heightPx
        setLayoutParams(layoutParams)
    }
}
