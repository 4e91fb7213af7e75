/*
 * Builds the list of themeables that style the notification settings screens, as a tagged factory.
 * Callers must pass a background image view and a toolbar, and each call returns a new list.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.di

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.view.BackgroundImageView

internal fun Activity.notificationSettingsThemeablesModule() = Kodein.Module("notificationSettingsThemeablesModule") {
    // Retrieve with this tag and both arguments in this order. The status bar entry uses the
    // receiver activity's `window`, and the background entry gets one more dependency from the
    // container.
    bind<List<Themeable>>("notification_settings_themeables") with factory { backgroundImageView: BackgroundImageView, toolbar: Toolbar ->
        listOf(
            BackgroundThemeable(backgroundImageView, instance()),
            ToolbarThemeable(toolbar),
            StatusBarThemeable(window)
        )
    }
}
