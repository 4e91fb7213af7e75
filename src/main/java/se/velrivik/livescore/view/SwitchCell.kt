/*
 * Settings-style row holding a switch, title, optional subtext and icon, with custom thumb and
 * track tints. Tapping anywhere on the row flips the switch. The switch's change callback is
 * registered on this class; it recolors the thumb and track and then forwards the event to
 * listener. Colors are held in four fields that setColors fills and updateColors applies, so the
 * tint follows the state both through that callback and through setColors.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import se.velrivik.livescore.R

class SwitchCell : RelativeLayout, CompoundButton.OnCheckedChangeListener {

    private val switchView by lazy { findViewById<SwitchCompat>(R.id.switch_view) }
    private val textView by lazy { findViewById<TextView>(R.id.title) }
    private val subtextView by lazy { findViewById<TextView>(R.id.subtext) }
    private val icon by lazy { findViewById<ImageView>(R.id.icon) }

    /**
     * All four start at 0 and change only through setColors.
     */
    private var checkedThumbColor = 0
    private var checkedTrackColor = 0
    private var uncheckedThumbColor = 0
    private var uncheckedTrackColor = 0

    var listener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Inflates first because the lazy view lookups above resolve against this layout.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.cell_switch, this)

        switchView.setOnCheckedChangeListener(this)
        // Goes through isChecked, so the switch fires onCheckedChanged and both the colors and the
        // listener are updated.
        setOnClickListener { isChecked = !isChecked }

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchCell)
            setText(attributes.getString(R.styleable.SwitchCell_text))
            // setIcon makes the icon view visible even when the attribute is absent and the
            // drawable is null.
            setIcon(attributes.getDrawable(R.styleable.SwitchCell_icon))
            attributes.recycle()
        }
    }

    private fun updateColors(isChecked: Boolean) {
        if (isChecked) {
            // The thumb is multiplied with its color, while the track is painted over with its
            // color and keeps its own alpha.
            switchView.thumbDrawable.setColorFilter(checkedThumbColor, PorterDuff.Mode.MULTIPLY)
            switchView.trackDrawable.setColorFilter(checkedTrackColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            switchView.thumbDrawable.setColorFilter(uncheckedThumbColor, PorterDuff.Mode.MULTIPLY)
            switchView.trackDrawable.setColorFilter(uncheckedTrackColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun setColors(checkedThumbColor: Int, checkedTrackColor: Int, uncheckedThumbColor: Int, uncheckedTrackColor: Int) {
        this.checkedThumbColor = checkedThumbColor
        this.checkedTrackColor = checkedTrackColor
        this.uncheckedThumbColor = uncheckedThumbColor
        this.uncheckedTrackColor = uncheckedTrackColor
        // Applies the new colors to the current state right away instead of waiting for the next
        // toggle.
        updateColors(isChecked)
    }

    fun setOnCheckedListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * buttonView is the inner SwitchCompat, not this cell.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateColors(isChecked)
        listener?.onCheckedChanged(buttonView, isChecked)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setSubtext(text: String?) {
        if (text != null) {
            subtextView.visibility = View.VISIBLE
            subtextView.text = text
        } else {
            subtextView.visibility = View.GONE
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon.visibility = View.VISIBLE
        this.icon.setImageResource(icon)
    }

    fun setIcon(icon: Drawable?) {
        this.icon.visibility = View.VISIBLE
        this.icon.setImageDrawable(icon)
    }


    /**
     * The state lives only in the switch, and setting the value it already holds does not reach
     * onCheckedChanged.
     */
    var isChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

}
