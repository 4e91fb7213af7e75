/*
 * Builds the action bar's edit button as a styled TextView and exposes its clicks as an
 * Observable. The button's height follows the action bar height, and its text color comes from the
 * current theme. createActionView configures the view when it is created, and consumeTheme can
 * restyle that same view later.
 */
package se.velrivik.livescore.screens.home

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.getSizeFromAttr
import se.velrivik.livescore.view.action_provider.BaseActionProvider

class EditActionProvider(context: Context, theme: AppTheme): BaseActionProvider<TextView>(context, emptyList()) {

    /**
     * Created eagerly, so clicks() and consumeTheme work on this same instance even before
     * createActionView runs.
     */
    val textView = TextView(context)

    /**
     * Keeps the latest theme, so init picks up a theme passed to consumeTheme before the view was
     * created.
     */
    private var _theme: AppTheme = theme

    override fun createActionView(): TextView {
        textView.id = R.id.edit_menu_item
        textView.setText(R.string.edit)
        init(textView)
        return textView
    }

    private fun init(button: TextView) {
        button.typeface = Typeface.create("sans-serif-medium",Typeface.NORMAL)
        button.background = ContextCompat.getDrawable(button.context, R.drawable.actionbar_sething_round_bckg)
        val actionBarHeight = button.context.getSizeFromAttr(android.R.attr.actionBarSize).toInt()
        button.layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionBarHeight)
        // A minimum width equal to the height keeps short labels at least square; for example, a
        // 56px bar gives a button at least 56px wide.
        button.minWidth = actionBarHeight
        button.gravity = Gravity.CENTER
        val padding = button.context.resources.getDimensionPixelSize(R.dimen.lr_action_bar_item_padding)
        button.setPadding(padding, 0, padding, 0)
        button.setTextAppearance(R.style.LR_Theme_TextStyle_ActionBarItem)
        button.isAllCaps = true
        button.setTextColor(_theme.textColor)
    }

    fun consumeTheme(theme: AppTheme) {
        _theme = theme
        // setTextAppearance can reset color and caps from the style, so both are applied again
        // after it.
        textView.setTextAppearance(R.style.LR_Theme_TextStyle_ActionBarItem)
        textView.isAllCaps = true
        textView.setTextColor(_theme.textColor)
    }

    fun clicks(): Observable<Unit> = textView.clicks()

}
