/*
 * A card that inflates the given layout into itself, takes its corner radius from a dimension
 * resource, starts gone and fills its parent's width while wrapping its content's height.
 */
package se.velrivik.livescore.ad_system.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView

import se.velrivik.livescore.ad_system.R

internal class AdCard : CardView {
    constructor(context: Context, @LayoutRes layoutId: Int) : this(context, null, layoutId)
    constructor(context: Context, attributeSet: AttributeSet?, @LayoutRes layoutId: Int) : this(context, attributeSet, 0, layoutId)
    constructor(
            context: Context,
            attributeSet: AttributeSet?,
            defStyleAttr: Int,
            @LayoutRes layoutId: Int
    ) : super(context, attributeSet, defStyleAttr) {
        View.inflate(context, layoutId, this)
        radius = context.resources.getDimension(R.dimen.card_ad_corner_radius)
        // Gone means the card takes no layout space until a caller makes it visible.
        visibility = View.GONE
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }
}
