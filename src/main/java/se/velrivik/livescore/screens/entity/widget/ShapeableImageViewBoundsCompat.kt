/*
 * Image view base that re-applies its current frame whenever its outline is invalidated, but only
 * once it has a drawable and has been laid out at least once. frameLaidOut, set in setFrame, keeps
 * the re-apply from running before the first layout has given the view bounds.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

abstract class ShapeableImageViewBoundsCompat : ShapeableImageView {

    private var frameLaidOut = false
    constructor(context: Context) : super(context)

    override fun invalidateOutline() {
        super.invalidateOutline()
        if (drawable != null && frameLaidOut) {
            setFrame(left, top, right, bottom)
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        frameLaidOut = true
        return super.setFrame(l, t, r, b)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
