/*
 * Colours action-provider text views with the theme's text colour. init has nothing to prepare,
 * and onCreateActionView sets the colour on the view's text.
 */
package se.velrivik.livescore.theme.themeables

import android.content.Context
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.view.action_provider.ActionProviderDelegate

class ThemedTextActionProviderDelegate(private val theme: AppTheme): ActionProviderDelegate<TextView> {

    override fun init(context: Context) {
        // Nothing to initialize
    }

    override fun onCreateActionView(view: TextView, context: Context) {
        view.setTextColor(theme.textColor)
    }
}
