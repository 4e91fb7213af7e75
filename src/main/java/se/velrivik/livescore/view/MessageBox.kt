/*
 * Card-styled message view that inflates a layout into itself, applies a fixed minimum height,
 * background color and corner radius, then fills title and icon from XML attributes when they are
 * given. Subclasses choose a different layout by overriding layoutResource, which init reads while
 * the constructor runs, so an override must return a value that does not depend on the subclass's
 * own fields. The child views are looked up from that layout, and the public setters only change
 * text, images and visibility on them.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import se.velrivik.livescore.utils.kotlin.unsafeLazy

open class MessageBox : CardView {

    private val layoutResourceId = R.layout.message_box

    open val layoutResource: Int
        get() = layoutResourceId

    /**
     * Each lookup runs against the inflated layout, so these must not be touched before init has
     * inflated it.
     */
    val icon: ImageView by unsafeLazy { findViewById<ImageView>(R.id.icon) }
    val title: TextView by unsafeLazy { findViewById<TextView>(R.id.title) }
    val body: TextView by unsafeLazy { findViewById<TextView>(R.id.body) }
    private val messageAction: TextView by unsafeLazy { findViewById<TextView>(R.id.message_action) }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context == null) return

        LayoutInflater.from(context).inflate(layoutResource, this, true)

        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.message_box_min_height)
        setCardBackgroundColor(context.getColor(R.color.message_box_background))
        radius = context.resources.getDimensionPixelSize(R.dimen.message_box_corner_radius).toFloat()

        // Title and icon come only from XML, so a box built in code gets neither, not even the
        // default icon.
        if (attrs != null) {
            val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MessageBox)
            // A missing title attribute yields null, which clears the title text.
            setTitle(attributes.getString(R.styleable.MessageBox_title))

            // Falls back to the default icon when the XML gives none
            val messageIcon = attributes.getDrawable(R.styleable.MessageBox_icon)
            if (messageIcon != null) setIcon(messageIcon) else setIcon(ContextCompat.getDrawable(context, R.drawable.message_box_icon))

            attributes.recycle()
        }
    }

    fun setAction(@StringRes labelRes: Int, clickListener: View.OnClickListener) {
        messageAction.setText(labelRes)
        messageAction.visibility = View.VISIBLE
        messageAction.setOnClickListener(clickListener)
    }

    /**
     * A null color leaves the action text color unchanged, and the call then returns null instead
     * of Unit.
     */
    fun setActionButtonColor(@ColorInt color: Int?): Unit? =
        color?.let { messageAction.setTextColor(it) }

    fun setTitle(title: String?) {
        this.title.text = title
    }

    fun setTitle(@StringRes title: Int) {
        this.title.setText(title)
    }

    /**
     * Null hides the body with GONE so it takes no space, while any non-null text, even an empty
     * one, keeps it visible.
     */
    fun setBody(body: String?) {
        if (body != null) {
            this.body.text = body
            this.body.visibility = View.VISIBLE
        } else {
            this.body.visibility = View.GONE
        }
    }

    fun setBody(@StringRes bodyResId: Int) {
        body.setText(bodyResId)
        body.visibility = View.VISIBLE
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable?) {
        this.icon.setImageDrawable(icon)
    }
}
