/*
 * Saves the last active main tab in SharedPreferences under its integer item id, and restores it
 * with the calendar tab as the default.
 */
package se.velrivik.livescore.screens.main

import android.content.SharedPreferences
import androidx.core.content.edit

private const val LAST_ACTIVE_MAIN_TAB = "settings.lastActiveMainTab"

class MainTabSettingsImpl(private val settings: SharedPreferences) : MainTabSettings {

    /**
     * Restoring relies on MainTab.getById to turn the stored id back into a tab.
     */
    override fun getLastActiveMainTab(): MainTab =
        MainTab.getById(settings.getInt(LAST_ACTIVE_MAIN_TAB, MainTab.CALENDAR.itemId))

    override fun setLastActiveMainTab(tab: MainTab) =
        settings.edit { putInt(LAST_ACTIVE_MAIN_TAB, tab.itemId) }

}
