/*
 * Toolbar subclass that runs normal touch handling but reports every touch as unconsumed, so views
 * below or its parent can handle it.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

class UntouchableToolbar : Toolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Called for its side effects only; its result is discarded.
        super.onTouchEvent(e)
        return false
    }
}
