/*
 * A LinearLayout cell that shows a title, an optional subtitle, a tinted main icon, and a
 * theme-tinted secondary icon with its own click listener. All three constructors inflate the
 * children through init. The children are looked up lazily, so the setters depend on that
 * inflation. When XML attributes are given, they seed the title, subtitle and icon through the
 * same public setters. Most setters only reveal a view when given a value. The exception is
 * setSubText(String?), which hides the subtitle on null.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class PrematchCellBig : LinearLayout {
    /**
     * Resolved on first access, so each lookup happens after init has inflated the children.
     */
    private val icon by unsafeLazy { findViewById<ImageView>(R.id.icon) }
    private val secondaryIcon by unsafeLazy { findViewById<ImageView>(R.id.secondaryIcon) }
    private val text by unsafeLazy { findViewById<TextView>(R.id.text) }
    private val subText by unsafeLazy { findViewById<TextView>(R.id.subText) }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, 2131558457, this)
        if (attrs != null) {
            // The values are read by index within this styleable: 1 for the title, 3 for the
            // subtitle and 0 for the icon.
            val array = context.obtainStyledAttributes(attrs, R.styleable.PrematchCellBig)
            setText(array.getString(1))
            // A missing attribute yields null, which hides the subtitle.
            setSubText(array.getString(3))
            setIcon(array.getDrawable(0))
            // Recycled once all values are read, as TypedArray requires.
            array.recycle()
        }
    }

    /**
     * Null is ignored, so any previous drawable and visibility stay in place. A given drawable is
     * shown and tinted SRC_IN with a fixed colour resource.
     */
    fun setIcon(bitmap: Drawable?) {
        if (bitmap != null) {
            icon.setImageDrawable(bitmap)
            icon.makeVisible()
            icon.setColorFilter(ContextUtil.getColorCompat(context, 2131099709), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setImageResource(@DrawableRes drawableResId: Int) {
        icon.setImageResource(drawableResId)
        // Only a positive ID reveals the icon; otherwise its visibility stays as it was.
        if (drawableResId > 0) {
            icon.makeVisible()
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // Any listener, even null, also swaps in a fixed background resource.
        setBackgroundResource(2131231387)
    }

    fun setSecondaryClickListener(l: OnClickListener?) {
        // A null listener is ignored, so this call cannot remove an earlier secondary listener.
        l?.let {
            secondaryIcon.setOnClickListener(it)
        }
    }

    fun setSecondaryIcon(bitmap: Drawable?, appTheme: AppTheme) {
        if (bitmap != null) {
            secondaryIcon.setImageDrawable(bitmap)
            secondaryIcon.makeVisible()
            secondaryIcon.setColorFilter(appTheme.accentColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setSubText(text: String?) {
        if (text != null) {
            subText.makeVisible()
            subText.text = text
        } else {
            subText.makeGone()
        }
    }

    fun setSubTextColor(@ColorInt color: Int) {
        subText.setTextColor(color)
    }

    fun setText(@StringRes titleResId: Int) {
        text.setText(titleResId)
    }

    fun setText(text: String?) {
        this.text.text = text
    }

    fun setSubText(@StringRes resId: Int) {
        // With zero, the subtitle keeps its current state instead of being hidden, unlike the
        // String overload.
        if (resId != 0) {
            subText.makeVisible()
            subText.setText(resId)
        }
    }
}
