/*
 * Text view whose scale and rotation pivot sits at the start edge and the vertical center. For
 * right-to-left layouts the start edge moves to the right, so the pivot follows it.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import se.velrivik.livescore.core.isRtl

class PivotStartCenterVerticalTextView : AppCompatTextView {

    private val isRtl: Boolean

    constructor(context: Context) : super(context) {
        this.isRtl = context.resources.isRtl()

        if (!isRtl) {
            pivotX = 0f
        }
    }

    /**
     * In RTL the start edge is on the right, so pivotX follows the width on every frame; pivotY is
     * re-centered because the height can change too.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        if (isRtl) {
            pivotX = (r - l).toFloat()
        }
        pivotY = (b - t) / 2f

        return super.setFrame(l, t, r, b)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.isRtl = context.resources.isRtl()

        if (!isRtl) {
            pivotX = 0f
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.isRtl = context.resources.isRtl()

        if (!isRtl) {
            pivotX = 0f
        }
    }
}
