/*
 * Footer view that inflates its own layout into itself and lets callers swap the promotion image
 * and text shown in it.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import se.velrivik.livescore.R

class TablePromotionFooter : FrameLayout {
    /**
     * The lookup runs on first use, after a constructor has inflated the layout, so the child
     * views exist by then.
     */
    private val promotionBg : ImageView by lazy { findViewById<ImageView>(R.id.promotionBg) }
    private val promotionText : TextView by lazy { findViewById<TextView>(R.id.promotionText) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Every constructor calls this, so the layout is attached with this view as parent however the
     * view is created.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.table_promotion_footer, this)
    }

    fun setPromotionDrawable(drawable: Drawable?) {
        promotionBg.setImageDrawable(drawable)
    }

    fun setPromotionText(@StringRes resId: Int) {
        promotionText.setText(resId)
    }
}
