/*
 * Builds a named Kodein module for the settings activity. It binds the screen's themeables under a
 * tag and imports the ad consent screen's module. A duplicate binding raises an error instead of
 * silently replacing the earlier one.
 */
@file:JvmName("SettingsActivityKt")

package se.velrivik.livescore.activities.settings

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.screens.ad_consent_settings.adConsentScreenModule
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable

fun SettingsActivity.settingsModule() = Kodein.Module(
	name = "SettingsModule",
	allowSilentOverride = false,
) {
	// The singleton is created lazily on first retrieval, so findViewById and instance() run only
	// then, and the layout must already be set.
	bind<List<Themeable>>(tag = "settings_themeables") with singleton {
		listOf(
			BackgroundThemeable(
				backgroundView = findViewById(R.id.main_background),
				imageLoader = instance()
			),
			ToolbarThemeable(toolbar = toolbar),
			StatusBarThemeable(window = window)
		)
	}
	// importOnce skips this module if a module of the same name was already imported into the
	// container.
	importOnce(this@settingsModule.adConsentScreenModule())
}
