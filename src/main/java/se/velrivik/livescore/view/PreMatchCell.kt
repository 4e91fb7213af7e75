/*
 * Row view that inflates its cell layout into itself and shows a main text plus an optional second
 * line set from code.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import se.velrivik.livescore.utils.android.makeVisible

class PreMatchCell : LinearLayout {

    /**
     * Runs after the superclass constructor, so every constructor ends up with the layout inflated
     * and both text views found.
     */
    private val contentView: View = View.inflate(context, R.layout.cell_prematch, this)
    private val textView = contentView.findViewById<TextView>(R.id.text)
    private val subtextView = contentView.findViewById<TextView>(R.id.pre_text)

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The selectable background is applied on any call, including one with a null listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        setBackgroundResource(R.drawable.select_item_background)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    /**
     * Null leaves the subtext's visibility and earlier text as they were, so this never hides it.
     */
    fun setSubText(text: String?) {
        if (text != null) {
            subtextView.makeVisible()
            subtextView.text = text
        }
    }

}
