/*
 * Lists the main navigation tabs, each pairing a menu item id with its title string, icon drawable
 * and tracking value; getById maps a menu item id back to its tab.
 */
package se.velrivik.livescore.view

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import se.velrivik.livescore.R
import se.velrivik.livescore.tracking.AmazonHelper

enum class MainTab(val itemId: Int, @StringRes val titleResourceId: Int, @DrawableRes val iconResourceId: Int,
                   val trackingValue: AmazonHelper.Value) {

    HOME(R.id.home_tab, R.string.home, R.drawable.ic_home_black_24dp, AmazonHelper.Value.HOME),
    CALENDAR(R.id.calendar_tab, R.string.calendar, R.drawable.ic_calendar_black_24dp, AmazonHelper.Value.CALENDAR),
    FORZA_CHALLENGE(R.id.forza_challenge_tab, R.string.forza_challenge, R.drawable.ic_trophy_24dp, AmazonHelper.Value.FORZA_CHALLENGE),
    SEARCH(R.id.search_tab, R.string.search, R.drawable.search_icon, AmazonHelper.Value.SEARCH),
    SETTINGS(R.id.settings_tab, R.string.settingsInformation, R.drawable.ic_settings_black_24dp, AmazonHelper.Value.SETTINGS);

    /**
     * Derived from itemId for each constant, so two tabs share a tag only if they share an item
     * id.
     */
    val tag:String = itemId.toString()

    companion object {
        // Any unmatched id falls back to CALENDAR instead of null or an exception, so callers
        // always receive a tab.
        @JvmStatic
        @SuppressWarnings("unused")
        fun getById(itemId: Int): MainTab = values().firstOrNull { itemId == it.itemId } ?: CALENDAR
    }

}
