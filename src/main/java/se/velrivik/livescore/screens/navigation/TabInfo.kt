/*
 * Describes each bottom tab: fragment tag, toolbar flag, menu item id, title and icon resources,
 * and the click action it emits. NavigationViewImpl keys fragments by tag and matches bar taps by
 * tabId, so both need to be unique across entries.
 */
package se.velrivik.livescore.screens.navigation

import androidx.annotation.IdRes
import se.velrivik.livescore.R

enum class TabInfo(
    val tag: String,
    val showToolbar: Boolean,
    @IdRes val tabId: Int,
    val nameId: Int,
    val icon: Int,
    val intent: NavigationAction.TabClick
) {
    /**
     * The second argument is showToolbar.
     */
    HOME("home_fragment", true, R.id.action_scores, R.string.toolbar_home, R.drawable.ic_home_green_24dp, NavigationAction.TabClick.Home),
    CALENDAR("calendar_fragment", true, R.id.action_sync, R.string.toolbar_calendar, R.drawable.ic_calendar_24dp, NavigationAction.TabClick.Calendar),
    CALENDAR_ODDS("calendar_odds_fragment", true, R.id.action_sync_odds, R.string.odds_bottom_nav_title, R.drawable.ic_live_betting, NavigationAction.TabClick.CalendarOdds),
    NEWS_TAB("news_tab_fragment", false, R.id.action_news_tab, R.string.title_news, R.drawable.ic_news, NavigationAction.TabClick.NewsTab),
    SEARCH("search_fragment", false, R.id.action_search, R.string.toolbar_search, R.drawable.ic_search_heart_24_dp, NavigationAction.TabClick.Search),
    SETTINGS("settings_fragment", true, R.id.action_settings, R.string.settings_toolbar_title, R.drawable.ic_preferences, NavigationAction.TabClick.Settings),
    PROFILE("profile_fragment", false, R.id.action_profile, R.string.profile_screen_title, R.drawable.ic_person_24dp, NavigationAction.TabClick.Profile);


    companion object {
        /**
         * Scans the values in declaration order and returns the first entry with a matching tag.
         * Any tag that matches none returns CALENDAR instead of failing.
         */
        fun findByTag(tag: String): TabInfo {
            TabInfo.values().forEach {
                if (it.tag == tag) {
                    return it
                }
            }
            return TabInfo.CALENDAR
        }
    }
}
