/*
 * Builds the calendar settings screen's Kodein module, which binds one tagged list of background,
 * toolbar and status bar themeables taken from the activity's views and window.
 */
@file:JvmName("CalendarSettingsActivityModuleKt")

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

fun CalendarSettingsActivity.calendarSettingsActivityModule() = Kodein.Module(
	name = "calendarSettingsActivityModule",
	allowSilentOverride = false,
) {
	// Created once, on first lookup with this tag, so the activity's layout and toolbar must exist
	// before anything retrieves it.
	bind<List<Themeable>>("calendar_settings_themeables") with singleton {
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
