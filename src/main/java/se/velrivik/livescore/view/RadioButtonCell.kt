/*
 * Cell that reuses LargeCell's setup with its own layout and adds a radio-style image whose
 * checked state lives in the image view's selected flag. setupRadioButton stores the tint, shows
 * the image and applies the state. The listener variant also marks the cell checked on each click
 * before it calls the caller's listener.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class RadioButtonCell : LargeCell {

    private val radioButton by unsafeLazy { findViewById<ImageView>(R.id.radio_button) }

    @get:LayoutRes
    override val layoutResource: Int
        get() = R.layout.cell_radio_button

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var tintColor: Int? = null

    var isRadioButtonChecked: Boolean
        get() = radioButton.isSelected
        set(checked) = setRadioButtonChecked(radioButton, checked)

    fun setupRadioButton(@ColorInt tintColor: Int, checked: Boolean) {
        this.tintColor = tintColor

        radioButton.visibility = View.VISIBLE
        isRadioButtonChecked = checked
    }

    fun setupRadioButton(color: Int, checked: Boolean, listener: View.OnClickListener) {
        setupRadioButton(color, checked)

        setOnClickListener { v ->
            isRadioButtonChecked = true
            listener.onClick(v)
        }
    }

    private fun setRadioButtonChecked(radioButton: ImageView, checked: Boolean) {
        radioButton.isSelected = checked

        // The checked state uses the stored tint, or no filter before setupRadioButton has run,
        // while the unchecked state always uses the fixed unchecked color.
        if (checked) {
            radioButton.setImageResource(R.drawable.ic_radio_button_checked)
            tintColor?.let { radioButton.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
        } else {
            radioButton.setImageResource(R.drawable.ic_radio_button_unchecked)
            radioButton.setColorFilter(context.getColor(R.color.radio_button_unchecked), PorterDuff.Mode.SRC_IN)
        }
    }

}
