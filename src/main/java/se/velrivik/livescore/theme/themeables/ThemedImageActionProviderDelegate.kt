/*
 * Tints action-provider image views with the theme's text colour. init has nothing to prepare, and
 * onCreateActionView applies the colour as a colour filter on the view.
 */
package se.velrivik.livescore.theme.themeables

import android.content.Context
import android.widget.ImageView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.view.action_provider.ActionProviderDelegate

class ThemedImageActionProviderDelegate(private val theme: AppTheme): ActionProviderDelegate<ImageView> {

    override fun init(context: Context) {
        // Nothing to initialize
    }

    override fun onCreateActionView(view: ImageView, context: Context) {
        view.setColorFilter(theme.textColor)
    }
}
