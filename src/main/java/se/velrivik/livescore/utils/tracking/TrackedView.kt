/*
 * Maps each tracked screen to a display name and, optionally, the fully qualified name of the
 * Activity or Fragment class that shows it. getValueByClassName reverse-maps a class name by
 * scanning the constants in declaration order and returning the first match. Constants without a
 * class name are reachable only by direct reference, and where several share a class only the
 * earliest is returned, so reordering constants can change what the lookup yields.
 */
package se.velrivik.livescore.utils.tracking

import kotlin.jvm.JvmStatic
import logging.Logger
import se.velrivik.livescore.activities.SettingsFragment
import se.velrivik.livescore.activities.match.LiveFeedsFragment
import se.velrivik.livescore.activities.match.StatsFragment
import se.velrivik.livescore.activities.playofftree.PlayoffTreeActivity
import se.velrivik.livescore.activities.settings.DataSettingsActivity
import se.velrivik.livescore.activities.settings.EventListSettingsActivity
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity
import se.velrivik.livescore.activities.settings.view.MatchInfoSettingsFragment
import se.velrivik.livescore.activities.settings.view.MatchlistSettingsFragment
import se.velrivik.livescore.multiball.screens.notification_settings.DefaultNotificationsActivity
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsActivity
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationCenterActivity
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationsSettingsActivity
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationsTroubleshootActivity
import se.velrivik.livescore.screens.calendar.CalendarFragment
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.screens.home.HomeFragment
import se.velrivik.livescore.screens.leader_boards.LeaderBoardActivity
import se.velrivik.livescore.screens.lineup.LineupFragment
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFragment
import se.velrivik.livescore.screens.match_info.media.MediaFragment
import se.velrivik.livescore.screens.match_info.odds.OddsFragment
import se.velrivik.livescore.screens.startup.StartupGuideActivity
import se.velrivik.livescore.team_widget.TeamWidgetConfigurationActivity

/**
 * className, null by default, is the lookup key, a JVM binary name such as
 * se.velrivik.livescore.screens.home.HomeFragment for HOME.
 */
enum class TrackedView(val value: String, val className: String? = null) {

    // Navigation Drawer

    HOME("Home", HomeFragment::class.java.name),
    CALENDAR("Calendar", CalendarFragment::class.java.name),
    /**
     * SEARCH is the first of three constants using EditFragment, so a lookup for that class yields
     * "Search Tab" and never HOME_EDIT's or CALENDAR_EDIT's value.
     */
    SEARCH("Search Tab", EditFragment::class.java.name),
    SETTINGS("Settings", SettingsFragment::class.java.name),

    // Home

    HOME_ONBOARDING("Onboarding"),
    /**
     * Shadowed by SEARCH in the lookup; its string is also repeated verbatim in Value.HOME_EDIT,
     * unlinked, so renaming one leaves the other.
     */
    HOME_EDIT("Home - Edit", EditFragment::class.java.name),

    // Calendar

    CALENDAR_EDIT("Calendar - Edit", EditFragment::class.java.name),

    // Team page //

    TEAM_PAGE("Team Page", EntityActivity::class.java.name),
    /**
     * These tabs have no class name, so the lookup never returns them; they carry only a screen
     * name.
     */
    TEAM_PAGE_SQUAD("Team Page - Squad"),
    TEAM_PAGE_TRANSFER_NEWS("Team Page - Transfer News"),
    TEAM_PAGE_INJURIES_AND_SUSPENSIONS("Team Page - Injuries And Suspensions"),
    TEAM_PAGE_NEWS("Team Page - News"),
    TEAM_PAGE_FIXTURES("Team Page - Fixtures"),

    // Tournament page //

    TOURNAMENT_PAGE("Tournament Page", EntityActivity::class.java.name),
    /**
     * Shares EntityActivity with TEAM_PAGE and TOURNAMENT_PAGE, both declared earlier, so a lookup
     * for that class returns "Team Page" rather than this value.
     */
    TOURNAMENT_PAGE_TABLE("Tournament Page - Table", EntityActivity::class.java.name),
    TOURNAMENT_PAGE_TOP_SCORERS("Tournament Page - Top Scorers", LeaderBoardActivity::class.java.name),
    TOURNAMENT_PAGE_TRANSFER_NEWS("Tournament Page - Transfer News"),
    TOURNAMENT_PAGE_FIXTURES("Tournament Page - Fixtures"),
    PLAY_OFF_TREE("Playoff Tree", PlayoffTreeActivity::class.java.name),

    // Startup Guide //

    STARTUP_GUIDE_INTERNATIONAL_LEAGUES("Startup Guide - International Leagues"),
    STARTUP_GUIDE_LOCAL_TEAMS("Startup Guide - Local Teams"),
    STARTUP_GUIDE_NATIONAL_LEAGUES("Startup Guide - National Leagues"),
    STARTUP_GUIDE_NOTIFICATIONS("Startup Guide - Notifications"),
    STARTUP_GUIDE_POPULAR_LEAGUES("Startup Guide - Popular Leagues"),
    STARTUP_GUIDE_POPULAR_TEAMS("Startup Guide - Popular Teams"),

    // Match Info

    MATCHINFO_EVENT_LIST("Match Info - Event List", LiveFeedsFragment::class.java.name),
    /**
     * Each match info tab has its own fragment class, so for these lookups no earlier constant can
     * shadow the result.
     */
    MATCHINFO_STATISTICS("Match Info - Statistics", StatsFragment::class.java.name),
    MATCHINFO_LINEUPS("Match Info - Lineups", LineupFragment::class.java.name),
    MATCHINFO_MEDIA("Match Info - Media", MediaFragment::class.java.name),
    MATCHINFO_TABLE("Match Info - Table", LeagueTableFragment::class.java.name),
    MATCHINFO_ODDS("Match Info - Odds", OddsFragment::class.java.name),

    // Settings //

    SETTINGS_DATA("Settings - Data", DataSettingsActivity::class.java.name),
    SETTINGS_MATCH("Settings - Match", MatchInfoSettingsFragment::class.java.name),
    SETTINGS_CUSTOMIZE_EVENT_LIST("Settings - Customize Event List", EventListSettingsActivity::class.java.name),
    SETTINGS_MATCHLIST("Settings - Match List", MatchlistSettingsFragment::class.java.name),
    SETTINGS_THEME_LIST("Settings - Theme List", ThemeSettingsActivity::class.java.name),
    SETTINGS_THEME_DETAILS("Settings - Theme Details", ThemeDetailsActivity::class.java.name),
    SETTINGS_NOTIFICATIONS("Settings - Notifications", NotificationsSettingsActivity::class.java.name),
    SETTINGS_NOTIFICATION_CENTER("Notification Center", NotificationCenterActivity::class.java.name),
    SETTINGS_TROUBLESHOOT_NOTIFICATION("Troubleshoot Notifications", NotificationsTroubleshootActivity::class.java.name),
    SETTINGS_EDIT_DEFAULT_NOTIFICATIONS("Default Notifications Activity", DefaultNotificationsActivity::class.java.name),

    // Startup //

    CHOOSE_FAVORITE("Choose Favorite"),
    LOADING("Startup Guide Selection Screen", StartupGuideActivity::class.java.name),
    CHOOSE_WIDGET_TEAM("Favourite Team Widget - Choose Team", TeamWidgetConfigurationActivity::class.java.name),
    /**
     * The three notification selection constants share one class, so the lookup always returns the
     * team one, declared first.
     */
    NOTIFICATIONS_TEAM("Notification Selection - Team", EntityNotificationsActivity::class.java.name),
    NOTIFICATIONS_MATCH("Notification Selection - Match", EntityNotificationsActivity::class.java.name),
    NOTIFICATIONS_TOURNAMENT("Notification Selection - Tournament", EntityNotificationsActivity::class.java.name),
    /**
     * The semicolon ends the constants and is required because the enum goes on to declare a
     * companion object.
     */
    WELCOME("Welcome");

    /**
    *  Returns the screen name of the first view tracked for the given class name, or null if none matches.
    */

    companion object {

        /**
         * Lets Java callers write TrackedView.getValueByClassName(...) without going through
         * Companion.
         */
        @JvmStatic
        fun getValueByClassName(className: String): String? {

            // Logged on every call, before the scan and whether or not a match is found, with
            // HOME's class name printed alongside for comparison.
            Logger.tag("viewloaded").debug("get name for class: " + className + " Home: " + HOME.className)

            // values() returns a fresh array on each call, and the loop is linear in the number of
            // constants.
            for (value in values()) {
                // Comparison is exact and case-sensitive on the full binary name; a simple name
                // such as HomeFragment matches nothing.
                if (value.className != null && value.className == className) {
                    // Returning on the first hit is what makes declaration order decide between
                    // constants that share a class.
                    return value.value
                }
            }

            // Reached when no constant carries this exact class name, so callers must handle the
            // null.
            return null
        }
    }
}
