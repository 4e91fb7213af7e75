/*
 * Supplies a themed, all-caps text button for the action bar and exposes its clicks as an
 * Observable. One TextView instance serves as both the action view and the click source.
 * consumeTheme restyles it in place when the theme changes.
 */
package se.velrivik.livescore.screens.calendar

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.view.action_provider.BaseActionProvider

class EditActionProvider(context: Context, theme: AppTheme) : BaseActionProvider<TextView>(context, emptyList()) {

    private var theme: AppTheme = theme

    /**
     * The view takes the action bar's height, and that height is also its minimum width, so the
     * button is never narrower than it is tall.
     */
    private fun init(view: TextView) {
        view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        view.background = ContextCompat.getDrawable(view.context, R.drawable.a)
        val height = ContextUtil.getSizeFromAttr(view.context, android.R.attr.actionBarSize)
        view.layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        view.minWidth = height
        view.gravity = Gravity.CENTER
        val padding = view.context.resources.getDimensionPixelSize(R.dimen.c)
        view.setPadding(padding, 0, padding, 0)
        view.setTextAppearance(R.style.a)
        view.isAllCaps = true
        view.setTextColor(theme.textColor)
    }

    fun clicks(): Observable<Unit> {
        return textView.clicks()
    }

    override fun createActionView(): TextView {
        return textView.apply {
            id = R.id.b
            setText(R.string.b)
            init(this)
        }
    }

    /**
     * The text appearance can set colour and caps, so those are applied again after it.
     */
    fun consumeTheme(theme: AppTheme) {
        this.theme = theme
        textView.setTextAppearance(R.style.a)
        textView.isAllCaps = true
        textView.setTextColor(theme.textColor)
    }

    /**
     * Created at construction; createActionView configures and returns this same instance rather
     * than building a new view.
     */
    val textView: TextView = TextView(context)
}
