/*
 * Builds the match settings screen's Kodein module, which binds a tagged list of themeables for
 * its background view, toolbar and window; overriding a binding inside it raises an error.
 */
@file:JvmName("MatchSettingsModuleKt")

package se.velrivik.livescore.activities.settings.view

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable

fun MatchSettingsActivity.matchSettingsModule() = Kodein.Module(
	name = "matchSettingsModule",
	allowSilentOverride = false,
) {
	// Retrieval must use this same tag; the list is created once, on first lookup.
	bind<List<Themeable>>("match_settings_themeables") with singleton {
		listOf(
			BackgroundThemeable(
				backgroundView = findViewById(R.id.main_background),
				imageLoader = instance()
			),
			ToolbarThemeable(toolbar = toolbar),
			StatusBarThemeable(window = window)
		)
	}
}
