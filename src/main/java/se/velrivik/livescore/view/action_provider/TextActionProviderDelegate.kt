/*
 * Styles a text action view to fill the action bar's height and be at least as wide as it is tall.
 * The text is centred, padded and shown in capitals.
 */
package se.velrivik.livescore.view.action_provider

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.view.R

class TextActionProviderDelegate : ActionProviderDelegate<TextView> {
    override fun onCreateActionView(
        actionView: TextView,
        context: Context
    ) {
        // The typeface is set before the text appearance, which may replace it if the style
        // defines a font.
        actionView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        actionView.background = ContextCompat.getDrawable(actionView.context, R.drawable.b)

        // The height is read from the theme's action bar size, so it follows the current theme.
        val size = ContextUtil.getSizeFromAttr(context, android.R.attr.actionBarSize)
        val sideOffset = context.resources.getDimensionPixelSize(R.dimen.d)

        actionView.layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size)

        // For example, a size of 56 pixels keeps even one short word 56 pixels wide, so the tap
        // area stays at least square.
        actionView.minWidth = size
        actionView.gravity = Gravity.CENTER
        actionView.setPadding(sideOffset, 0, sideOffset, 0)
        actionView.setTextAppearance(R.style.a)

        // This is set after the text appearance, so a caps value in that style cannot turn it off.
        actionView.isAllCaps = true
    }

    override fun init(context: Context) {

    }
}
