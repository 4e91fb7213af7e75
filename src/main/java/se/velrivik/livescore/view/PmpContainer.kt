/*
 * A LinearLayout whose height is a fixed padding dimension plus the measured heights of its
 * children that are not GONE. That total is then passed to LinearLayout's own measure as an exact
 * height.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.utils.android.getChildren
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class PmpContainer : LinearLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The pixel size is read once, on first use, and reused on every later measure.
     */
    private val paddingLarge by unsafeLazy { resources.getDimensionPixelSize(R.dimen.paddingLarge5) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeight = paddingLarge
        for (child in getChildren()) {
            if (child.visibility != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                newHeight += child.measuredHeight
            }
        }
        // resolveSize fits the sum to the parent's constraint. With 40px padding and children of
        // 100 and 60, the sum is 200. Under AT_MOST 150 the height becomes 150, and under EXACTLY
        // 300 it becomes 300.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                View.resolveSize(newHeight, heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        )
    }
}
