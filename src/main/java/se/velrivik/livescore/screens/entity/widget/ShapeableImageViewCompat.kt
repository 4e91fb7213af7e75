/*
 * Shapeable image view that defers content padding to the next message-queue turn while the view
 * is not yet laid out or its layout direction is unresolved, and applies it directly otherwise.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.Context
import android.util.AttributeSet

class ShapeableImageViewCompat : ShapeableImageViewBoundsCompat {

        constructor(context: Context) : super(context)

        /**
         * Applies the same padding on all four sides through the deferring override.
         */
        fun setContentPadding(padding: Int) {
            setContentPadding(padding, padding, padding, padding)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
            if (!isLaidOut || !isLayoutDirectionResolved) {
                post {
                    super.setContentPadding(left, top, right, bottom)
                }
            } else {
                super.setContentPadding(left, top, right, bottom)
            }
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
