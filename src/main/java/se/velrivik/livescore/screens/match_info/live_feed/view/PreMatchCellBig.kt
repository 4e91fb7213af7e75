/*
 * A compound LinearLayout that inflates its own layout with an icon, a main text and a sub text.
 * All three constructors route to init, which inflates the layout and then, if XML attributes are
 * given, applies the text, sub text and icon from the PreMatchCellBig styleable. The child views
 * are looked up by id, so they are only usable after that inflation.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import se.velrivik.livescore.screens.match_info.live_feed.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class PreMatchCellBig : LinearLayout {

    /**
     * The lookups search this view's children, so they find nothing until init has inflated
     * pre_match_cell_big into this.
     */
    private val icon: ImageView by unsafeLazy { findViewById(R.id.pre_match_cell_big_icon) }
    private val text: TextView by unsafeLazy { findViewById(R.id.pre_match_cell_big_text) }
    private val subText: TextView by unsafeLazy { findViewById(R.id.pre_match_cell_big_sub_text) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Any call gives the cell the selectable background, even one passing null.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        setBackgroundResource(R.drawable.background_selectable_white)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflation has to come first, because the setters below resolve the child views by id.
        inflate(context, R.layout.pre_match_cell_big, this)

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.PreMatchCellBig).run {
                setText(getString(R.styleable.PreMatchCellBig_text))
                setSubText(getString(R.styleable.PreMatchCellBig_subText))
                setIcon(getDrawable(R.styleable.PreMatchCellBig_icon))
                // The TypedArray is given back once all three attributes are read. It must not be
                // used after this.
                recycle()
            }
        }
    }

    /**
     * A null drawable changes nothing, so the icon keeps the state it has in the layout.
     */
    private fun setIcon(drawable: Drawable?) {
        if (drawable != null) {
            icon.setImageDrawable(drawable)
            icon.makeVisible()
            // SRC_IN keeps the drawable's shape (its alpha) and paints it fully in the
            // fullyDopamine colour.
            icon.setColorFilter(context.getColor(R.color.fullyDopamine), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setText(value: String?) {
        text.text = value
    }

    /**
     * Null hides the sub text by calling makeGone. Any other value, including an empty string, is
     * shown.
     */
    internal fun setSubText(value: String?) {
        if (value != null) {
            subText.text = value
            subText.makeVisible()
        } else {
            subText.makeGone()
        }
    }
}
