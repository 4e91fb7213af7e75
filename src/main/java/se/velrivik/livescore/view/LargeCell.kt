/*
 * Builds a row from an inflated layout that holds main text, subtext, flag and icon images,
 * right-hand text and a switch, and exposes setters for each of them. Every constructor inflates
 * layoutResource into this LinearLayout and, when XML attributes are given, applies the styleable
 * text and icon. Child views are found by id lazily on first use, which works because inflation
 * happens before any setter can run. Most setters reveal their child as they fill it.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.tint

open class LargeCell : LinearLayout {

    /**
     * init reads this while the superclass constructor runs, before a subclass's own fields are
     * set, so an override must not depend on subclass state.
     */
    protected open val layoutResource: Int = R.layout.view_large_cell

    private val text by unsafeLazy { findViewById<TextView>(R.id.text) }
    private val subText by unsafeLazy { findViewById<TextView>(R.id.subText) }
    val flagImageView by unsafeLazy { findViewById<ImageView>(R.id.flag) }
    val iconImageView by unsafeLazy { findViewById<ImageView>(R.id.icon) }
    private val secondaryImageView by unsafeLazy { findViewById<ImageView>(R.id.secondaryImageView) }
    private val rightText by unsafeLazy { findViewById<TextView>(R.id.rightText) }
    private val switchView by unsafeLazy { findViewById<SwitchCompat>(R.id.switchView) }
    /**
     * This is the same R.id.flag view as flagImageView, and setFlag goes through this one.
     */
    private val flag by unsafeLazy { findViewById<ImageView>(R.id.flag) }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, layoutResource, this)
        if (attrs != null) {
            // Index 1 is read as the text and index 0 as the icon, and recycle releases the array
            // once both are read.
            val typedArray: TypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.LargeCell)
            setText(typedArray.getString(1))
            setIcon(typedArray.getDrawable(0))
            typedArray.recycle()
        }
    }

    fun setText(textId: Int) {
        text.setText(textId)
    }

    fun setText(text: String?) {
        this.text.text = text
    }

    fun setSubText(text: String) {
        subText.makeVisible()
        subText.text = text
    }

    fun setSubText(textId: Int) {
        subText.makeVisible()
        subText.setText(textId)
    }

    fun hideSubText() {
        subText.makeGone()
    }

    fun setSubTextColor(color: Int) {
        subText.setTextColor(color)
    }

    /**
     * A null bitmap clears the image but leaves visibility as it was.
     */
    fun setFlag(bitmap: Bitmap?) {
        flag.setImageBitmap(bitmap)
        if (bitmap != null) {
            flag.makeVisible()
        }
    }

    private fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
        if (drawable != null) {
            // SRC_IN keeps only the drawable's alpha and fills it with baseRed, so XML icons
            // always show in that color.
            iconImageView.setColorFilter(iconImageView.context.getColor(R.color.baseRed), PorterDuff.Mode.SRC_IN)
            iconImageView.makeVisible()
        }
    }

    fun setIcon(bitmap: Bitmap?, isIconTintable: Boolean) {
        iconImageView.setImageBitmap(bitmap)
        if (bitmap != null) {
            iconImageView.makeVisible()
            // When the icon is tintable, any color filter from an earlier call stays on the new
            // bitmap; the filter is cleared only when tinting is refused.
            if (!isIconTintable) {
                iconImageView.colorFilter = null
            }
        }
    }

    /**
     * Defaults to tinting with baseRed.
     */
    fun setImageResource(id: Int) {
        setImageResource(id, true)
    }

    fun setImageResource(id: Int, toTint: Boolean) {
        if (toTint) {
            setImageResource(id, context.getColor(R.color.baseRed))
        } else {
            iconImageView.setImageResource(id)
            iconImageView.colorFilter = null
            iconImageView.makeVisible()
        }
    }

    fun setImageResource(id: Int, color: Int) {
        iconImageView.setImageResource(id)
        // Id 0 means no resource: the image is cleared, while visibility and any existing filter
        // stay unchanged.
        if (id > 0) {
            iconImageView.makeVisible()
            iconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Unlike the resource overload, this leaves visibility alone, so showRightText is what reveals
     * the text.
     */
    fun setRightText(text: String) {
        rightText.text = text
    }

    fun setRightText(id: Int) {
        rightText.makeVisible()
        rightText.setText(id)
    }

    fun setRightTextBackground(false_color: Int) {
        rightText.setBackgroundResource(false_color)
    }

    fun setRightTextColor(color: Int) {
        rightText.setTextColor(color)
    }

    fun setRightTextSize(size: Float) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Converts dp to pixels and truncates: 40 dp at density 2.75 gives 110 px, and 15 dp gives 41
     * px from 41.25.
     */
    fun setRightTextWidthAndHeightInDp(width: Int, height: Int) {
        val scale = context.resources.displayMetrics.density
        val layoutParams = rightText.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = (width * scale).toInt()
        layoutParams.height = (height * scale).toInt()
        rightText.layoutParams = layoutParams
    }

    fun showRightText() {
        rightText.makeVisible()
    }

    fun hideRightText() {
        rightText.makeGone()
    }

    /**
     * Any listener, null included, also swaps in the background_large_cell drawable.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        setBackgroundResource(R.drawable.background_large_cell)
    }

    fun showSwitch() = switchView.makeVisible()
    fun setSwitchOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }

    fun setSwitchChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    fun tintSwitch(appTheme: AppTheme) {
        switchView.tint(appTheme)
    }

    fun isSwitchChecked(): Boolean {
        return switchView.isChecked
    }
}
