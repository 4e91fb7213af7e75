/*
 * Turns app events into calls on the AmazonService held by the ForzaApplication, and holds the
 * string vocabularies those calls use. The Attribute and Value enums supply key and value text.
 * TrackedView maps screen class names to reported screen names. Two private enums pair
 * installed-package names with the labels reported for them. The recording methods get the service
 * either from a ForzaApplication argument or through getAmazonService, then forward derived
 * strings to it. sendSessionInfo is the only method that splits work across threads: it loads
 * followed entities off the main thread, then builds and records the user snapshot on it.
 */
package se.velrivik.livescore.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import androidx.fragment.app.Fragment;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.CalendarMainFragment;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.DisclaimerActivity;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.SearchFragment;
import se.velrivik.livescore.activities.SettingsFragment;
import se.velrivik.livescore.activities.SettingsMainFragment;
import se.velrivik.livescore.activities.StartupGuideLoadingActivity;
import se.velrivik.livescore.activities.follow.CompetitionDetailsMainActivity;
import se.velrivik.livescore.activities.follow.FollowPlayerDetailsActivity;
import se.velrivik.livescore.activities.follow.FollowTopScorersActivity;
import se.velrivik.livescore.activities.follow.FullScreenTournamentTableActivity;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.activities.follow.PlayerFollowStorageImpl;
import se.velrivik.livescore.activities.home.EditHomeFragment;
import se.velrivik.livescore.activities.home.HomeMatchListFragment;
import se.velrivik.livescore.activities.match.LineupFragment;
import se.velrivik.livescore.activities.match.LiveFeedsFragment;
import se.velrivik.livescore.activities.match.LiveTableFragment;
import se.velrivik.livescore.screens.match_info.media.MediaFragment;
import se.velrivik.livescore.activities.match.StatsFragment;
import se.velrivik.livescore.activities.matchlist.EditCalendarFragment;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeActivity;
import se.velrivik.livescore.screens.app_news.details.AppNewsActivity;
import se.velrivik.livescore.activities.settings.AppNewsListActivity;
import se.velrivik.livescore.activities.settings.DataSettingsActivity;
import se.velrivik.livescore.activities.settings.DefaultNotificationsActivity;
import se.velrivik.livescore.activities.settings.EventListSettingsActivity;
import se.velrivik.livescore.activities.settings.NotificationCenterActivity;
import se.velrivik.livescore.activities.settings.NotificationsCompetitionActivity;
import se.velrivik.livescore.activities.settings.NotificationsSettingsActivity;
import se.velrivik.livescore.activities.settings.NotificationsSoundSettingsActivity;
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsActivity;
import se.velrivik.livescore.activities.settings.NotificationsTroubleshootActivity;
import se.velrivik.livescore.activities.settings.PromotionsListActivity;
import se.velrivik.livescore.activities.settings.ThemeDetailsActivity;
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.activities.settings.MatchInfoSettingsActivity;
import se.velrivik.livescore.activities.settings.MatchListSettingsActivity;
import se.velrivik.livescore.notifications.RegistrationIntentService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.widgets.TeamWidgetConfigurationActivity;

/**
 * Has no instance state; all behaviour lives in static methods and nested enums.
 */
public class AmazonHelper {

    /**
     * Keys for recorded attributes. The reported text is getName(), which can differ from the Java
     * constant name: TIME reports as "ms_time_to_load", not "TIME".
     */
    public enum Attribute {
        TALK_BACK("talk_back"),
        LAUNCH_TYPE("launch_type"),
        TEAMS("teams"),
        TOURNAMENTS("tournaments"),
        NOTIFICATIONS("notifications"),
        NOTIFICATION_PERMISSION("notification_permission"),
        TEAM("team"),
        TOURNAMENT("tournament"),
        GLOBAL("global"),
        CONTEXT("context"),
        WIDGET("widget"),
        PAGE("page"),
        REFERRER("referrer"),
        DEVICE_TOKEN("device_token"),
        USER_ID("user_id"),
        PREDICTION_RESULTS("prediction_results"),
        APP_NEWS("app_news"),
        APPROVAL_DETAILS("approval_details"),
        TRANSFER_NEWS("transfer_news"),
        ACTION("action"),
        NOTIFICATION("notification"),
        NOTIFICATION_TYPE("notification_type"),
        MATCH_ID("match_id"),
        NETWORK_TYPE("network_type"),
        TEAM_LIST("team_list"),
        OLD_THEME("old_theme"),
        NEW_THEME("new_theme"),
        MEDIA_TYPE("media_type"),
        MEDIA_SOURCE("media_source"),
        MEDIA_TITLE("media_title"),
        NOTIFICATION_COUNT("notification_count"), SUBSCRIPTION_COUNT("subscription_count"), OBJECT("object"),
        ADVERTISER_NAME("advertiser_name"),
        AD_NAME("ad_name"),
        COUNTRY("country"),
        PLACEMENT("placement"),
        CAMPAIGN("campaign"),
        INSTALL_TIME("install_time"),
        CAMPAIGN_ID("campaign_id"),
        CLICK_TIME("click_time"),
        TRANSFER_NEWS_ID("transfer_news_id"),
        TRANSFER_NEWS_SOURCE("transfer_news_source"),
        TIME("ms_time_to_load"),
        FIRST_RUN_ACTIONS("first_run_actions"),

        /**
         * Keys from here on join a measure and a startup-guide section with a double underscore,
         * e.g. "duration__local_teams" or "actions__popular_teams".
         */
        INTERACTIONS_NOTIFICATIONS("actions__notifications"),
        TIME_SPENT_NOTIFICATIONS("duration__notifications"),
        TEAMS_LOCAL("teams__local"),
        TEAMS_POPULAR("teams__popular"),

        INTERACTIONS_NATIONAL_LEAGUES("actions__national_leagues"), INTERACTIONS_NATIONAL_LEAGUES_CHANGED_COUNTRY("actions__national_leagues__changed_country`"),
        INTERACTIONS_INTERNATIONAL_LEAGUES("actions__international_leagues"),
        INTERACTIONS_POPULAR_LEAGUES("actions__popular_leagues"),
        INTERACTIONS_LOCAL_TEAMS("actions__local_teams"),
        INTERACTIONS_POPULAR_TEAMS("actions__popular_teams"),

        TIME_SPENT_NATIONAL_LEAGUES("duration__national_leagues"),
        TIME_SPENT_INTERNATIONAL_LEAGUES("duration__international_leagues"),
        TIME_SPENT_POPULAR_LEAGUES("duration__popular_leagues"),
        TIME_SPENT_LOCAL_TEAMS("duration__local_teams"),
        TIME_SPENT_POPULAR_TEAMS("duration__popular_teams"),

        INTERACTIONS_TEAMS("actions__teams"),
        TIME_SPENT_TEAMS("duration__teams"),

        AB_TEST_STEP("ab_test_step"), AB_TEST_NAME("ab_test_name"), AB_TEST_GROUP("ab_test_group"), CATEGORY("category"), INDEX("index"), 
        TEAM_NAME("team_name"), NAME("name"),
        
        DEBUG("debug");

        /**
         * Set once by the constructor and never reassigned, so each constant keeps a fixed wire
         * string.
         */
        private String name;

        Attribute(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Values reported next to Attribute keys or as event labels, read through getName(). DEFAULT's
     * text "Default" is what setAttribute and setAttributeWithDefault send in place of a null
     * value.
     */
    public enum Value {
        PUSH_NOTIFICATION("Push Notification"),
        DEFAULT("Default"),
        EDIT_TEAMS("Edit Teams"),
        EDIT_TOURNAMENTS("Edit Tournaments"),
        SORT_BY_TIME("Sort by Time"),
        SET_NOTIFICATIONS("Set Notifications"),
        VIEW_MEDIA("View Media"),
        TWO_HOURS("2h"),
        FOUR_HOURS("4h"),
        UNTIL_8("Until8"),
        MUTE("Mute"),
        UNMUTE("Unmute"),
        GLOBAL("Global"),
        TABLE("Table"),
        LIKE("Like"),
        DISLIKE("Dislike"),
        ALL("All"),
        CHAIRMAN("Chairman"),
        MANAGER("Manager"),
        SQUAD("Squad"),
        INJURIES_AND_SUSPENSIONS("Injuries and suspensions"),
        TOP_SCORERS("Top Scorers"),
        LINEUPS("Lineups"),
        PLAYERS_OF_THE_MATCH("Players of the Match"),
        TRANSFER_NEWS("Transfer News"),
        ANDROID("Android"),
        ANDROID_CAPITALIZED("ANDROID"),
        TWITTER("Twitter"),
        FACEBOOK("Facebook"),
        MAIL("Mail"),
        MESSAGE("Message"),
        OTHER("Other"),
        SYSTEM_DEFAULT("System Default"),
        CUSTOM("Custom"),
        NONE("None"),
        CALENDAR("Calendar"),
        MAIN_MENU("Main Menu"),
        APP_LAUNCH("App Launch"),
        SWIPING("Swiping"),
        TAPPING("Tapping"),
        MATCH_LIST_SECTION_HEADER("Match List Section Header"),
        STANDINGS("Standings"),
        SEARCH("Search"),
        EVENT_LIST_HEADER("Event List Header"),
        MATCH_LIST_AFTER_VOTE("Match List After Vote"),
        MATCH_LIST_BEFORE_VOTE("Match List Before Vote"),
        KEY_PLAYERS("Key Players"),
        PERMANENT("Permanent"),
        WIDGET("Widget"),
        EDIT("Edit"),
        STADIUM("Stadium"),
        FIXTURES("Fixtures"),
        CANCEL("Cancel"),
        LAUNCHED("Launched"),
        DELETED("Deleted"),

        SPONSORED("Sponsored Link"),

        REVIEW("Review"),
        CANCEL_REVIEW("Cancel Review"),
        FEEDBACK("Feedback"),
        CANCEL_FEEDBACK("Cancel Feedback"),
        LOVE_IT("Love it"),
        COULD_BE_BETTER("Could Be Better"),
        TEAM("Team"),
        TOURNAMENT("Tournament"),
        PLAY_SERVICES_DIALOG("Play Services Dialog"),
        EVENT_LIST("Event List"),
        MEDIA_VIEW("Media View"),
        THEME_DOWNLOAD("Theme Download"),
        APP_REVIEW("App Review"),
        DOWNLOAD_FORZA_NEWS("Download Forza News"),
        TELL_A_FRIEND("Tell a friend"),
        SHARE_BUTTON("Share button"),
        /**
         * Booleans are reported as the strings "1" and "0", not as "true" or "false".
         */
        TRUE("1"),
        FALSE("0"),
        UNKNOWN("Unknown"),
        SKIP("Skip"),
        SETUP_GUIDE_3_VARIANTS("setup_guide_3_variants"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_1ST_STEP("Old Setup Step 1"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_2ND_STEP("Old Setup Step 2"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_3RD_STEP("Old Setup Step 3"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_4TH_STEP("Old Setup Step 4"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_5TH_STEP("Old Setup Step 5"),
        SETUP_GUIDE_AB_TEST_OLD_SETUP_6TH_STEP("Old Setup Step 6"),
        SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP("New Setup Pick Teams"),
        SETUP_GUIDE_AB_TEST_NEW_SETUP_WELCOME_TEAMS_STEP("New Setup Welcome Teams"),
        SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP("New Setup Pick Notifications"),
        SETUP_GUIDE_AB_TEST_NEW_SETUP_WELCOME_NOTIFICATIONS_STEP("New Setup Welcome Notifications"), SETUP_GUIDE("Setup Guide"),
        NEW_SETUP("New Setup"),
        EXAMPLE_NOTIFICATION_BUTTON("Example Notification Button"),
        SEARCH_BUTTON("Search Button"),
        SAVE_BUTTON("Save Button"),
        BACK_BUTTON("Back Button"),
        FINISH_BUTTON("Finish Button"),
        SKIP_BUTTON("Skip Button"),
        PICK_TEAMS_BUTTON("Pick Teams Button"),
        PICK_NOTIFICATIONS_BUTTON("Pick Notifications Button"),
        EDIT_BUTTON("Edit Button"),
        SHOW_MORE_BUTTON("Show More"),
        SHOW_LESS_BUTTON("Show Less"),
        FROM_SEARCH("From Search"),
        /**
         * TIME here carries the same text as Attribute.TIME, so either constant yields
         * "ms_time_to_load" wherever only the string is used.
         */
        NEXT_BUTTON("Next Button"), TIME("ms_time_to_load"), MATCHINFO("Match Info"), CLOSE_BUTTON("Close Button"),
        SETUP_GUIDE_MATCHLIST_BUTTON("Setup Guide Matchlist Button"), 
        STARTUP_GUIDE_FINISHED("Startup Guide Finished"),
        NOTIFICATION_CENTER("Notification Center"), SOUND("Sound"), VIBRATION("Vibration"), SOUND_TYPE("Sound Type"),
        FAVORITE_TEAM_WIDGET("Favorite Team Widget"), NOTIFICATION_WIDGET("Notification Widget"),

        APPROVAL("Approval"),
        MATCH("Match"),
        TRANSFER("Transfer"),
        FORZA_90("Forza 90"),
        PREDICTION("Prediction"),
        APPLICATION("Application"),
        IMAGE("Image"), NEW_TEAM_PAGE_POPUP("New Team Page Popup"),
        ALL_LEAGUES_SWITCH("All Leagues Switch"),
        ALL_LEAGUES_SECTION("All Leagues Section"),
        FAVOURITES_SECTION("Favourites Section"), UNDO_REMOVE("Undo Remove"), DEEP_LINK("Shared Link"),
        CALENDAR_ALL("Calendar - All"), CALENDAR_FOLLOWED("Calendar - Followed"),
        TOURNAMENT_PAGE("Tournament Page"),
        FIXTURES_TOURNAMENT("Fixtures - Tournament"),
        FIXTURES_TEAM("Fixtures - Team"), PLAYOFF_TREE("Playoff Tree"), PREVIOUS_MEETINGS("Previous Meetings"), MATCH_FLIPPER("Match Flipper"), 
        TAB_BAR("Tab Bar"), SERVER("Server"), LOCAL("Local"), SETTINGS("Settings"), HOME("Home"), TEAM_TYPE_CLUB("Club"), TEAM_TYPE_NATIONAL("National"), TEAM_TYPE_YOUTH("Youth"), 
        SEARCH_DELETE("delete"), SEARCH_CLEAR("clear"), SEARCH_CANCEL("cancel"), SEARCH_CHANGE_TAB("change_tab"), MY_CALENDAR("My Calendar"), FORZA_CHALLENGE("Forza Challenge"), QUICK_SETUP("Quick setup");

        private String name;

        Value(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /** The A/B tests whose events are reported by name (the older loading screen's fast initial loading). */
    public enum AbTest {
        FAST_INITIAL_LOADING("Fast Initial Loading");

        private final String name;

        AbTest(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Names under which screens are reported. Constants built with a class name can be found by
     * getNameForClass. Those built with only a name can be used only by referring to the constant
     * directly.
     */
    public enum TrackedView {
        HOME("Home", HomeMatchListFragment.class.getName()),
        CALENDAR("Calendar", CalendarMainFragment.class.getName()),
        SEARCH("Search Tab", SearchFragment.class.getName()),
        SETTINGS("Settings", SettingsFragment.class.getName()),
        /**
         * No class is given, so getNameForClass never returns "Onboarding". The same holds for the
         * team-page, startup-guide and other name-only entries.
         */
        HOME_ONBOARDING("Onboarding"),
        HOME_EDIT("Home - Edit", EditHomeFragment.class.getName()),
        CALENDAR_EDIT("Calendar - Edit", EditCalendarFragment.class.getName()),
        TEAM_PAGE("Team Page", NewTeamPageActivity.class.getName()),
        TEAM_PAGE_SQUAD("Team Page - Squad"),
        TEAM_PAGE_FIXTURES("Team Page - Fixtures"),
        TEAM_PAGE_TRANSFER_NEWS("Team Page - Transfer News"),
        TEAM_PAGE_INJURIES_AND_SUSPENSIONS("Team Page - Injuries And Suspensions"),
        TEAM_PAGE_NEWS("Team Page - News"),
        TOURNAMENT_PAGE("Tournament Page", CompetitionDetailsMainActivity.class.getName()),
        TOURNAMENT_PAGE_TABLE("Tournament Page - Table", FullScreenTournamentTableActivity.class.getName()),
        TOURNAMENT_PAGE_TOP_SCORERS("Tournament Page - Top Scorers", FollowTopScorersActivity.class.getName()),
        TOURNAMENT_PAGE_FIXTURES("Tournament Page - Fixtures"),
        TOURNAMENT_PAGE_TRANSFER_NEWS("Tournament Page - Transfer News"),
        PLAYER_PAGE("Player Page", FollowPlayerDetailsActivity.class.getName()),
        STARTUP_GUIDE_INTERNATIONAL_LEAGUES("Startup Guide - International Leagues"),
        STARTUP_GUIDE_LOCAL_TEAMS("Startup Guide - Local Teams"),
        STARTUP_GUIDE_NATIONAL_LEAGUES("Startup Guide - National Leagues"),
        STARTUP_GUIDE_NOTIFICATIONS("Startup Guide - Notifications"),
        STARTUP_GUIDE_POPULAR_LEAGUES("Startup Guide - Popular Leagues"),
        STARTUP_GUIDE_POPULAR_TEAMS("Startup Guide - Popular Teams"),
        MATCHINFO_EVENT_LIST("Match Info - Event List", LiveFeedsFragment.class.getName()),
        MATCHINFO_STATISTICS("Match Info - Statistics", StatsFragment.class.getName()),
        MATCHINFO_LINEUPS("Match Info - Lineups", LineupFragment.class.getName()),
        MATCHINFO_MEDIA("Match Info - Media", MediaFragment.class.getName()),
        MATCHINFO_TABLE("Match Info - Table", LiveTableFragment.class.getName()),
        SETTINGS_DATA("Settings - Data", DataSettingsActivity.class.getName()),
        SETTINGS_MATCH("Settings - Match", MatchInfoSettingsActivity.class.getName()),
        SETTINGS_CUSTOMIZE_EVENT_LIST("Settings - Customize Event List", EventListSettingsActivity.class.getName()),
        SETTINGS_MATCHLIST("Settings - Match List", MatchListSettingsActivity.class.getName()),
        SETTINGS_THEME_LIST("Settings - Theme List", ThemeSettingsActivity.class.getName()),
        SETTINGS_THEME_DETAILS("Settings - Theme Details", ThemeDetailsActivity.class.getName()),
        SETTINGS_NOTIFICATIONS("Settings - Notifications", NotificationsSettingsActivity.class.getName()),
        SETTINGS_NOTIFICATION_SOUNDS("Settings - Notifications Sound", NotificationsSoundSettingsActivity.class.getName()),
        SETTINGS_NOTIFICATION_CENTER("Notification Center", NotificationCenterActivity.class.getName()), 
        SETTINGS_TROUBLESHOOT_NOTIFICATION("Troubleshoot Notifications", NotificationsTroubleshootActivity.class.getName()),
        SETTINGS_EDIT_DEFAULT_NOTIFICATIONS("Default Notifications Activity", DefaultNotificationsActivity.class.getName()),
        SETTINGS_PROMOTIONS("Settings - Promotions", PromotionsListActivity.class.getName()),
        DISCLAIMER("Disclaimer", DisclaimerActivity.class.getName()),
        APP_NEWS_LIST("App News List", AppNewsListActivity.class.getName()),
        APP_NEWS_ARTICLE("App News Article", AppNewsActivity.class.getName()), CHOOSE_FAVORITE("Choose Favorite"),

        LOADING("Startup Guide Selection Screen", StartupGuideLoadingActivity.class.getName()), 
        PLAY_OFF_TREE("Playoff Tree", PlayoffTreeActivity.class.getName()), 
        CHOOSE_WIDGET_TEAM("Favourite Team Widget - Choose Team", TeamWidgetConfigurationActivity.class.getName()),
        /**
         * NOTIFICATIONS_TEAM and NOTIFICATIONS_MATCH map the same activity class. getNameForClass
         * returns the first match in declaration order, so a lookup for
         * EntityNotificationsActivity yields "Notification Selection - Team".
         */
        NOTIFICATIONS_TEAM("Notification Selection - Team", EntityNotificationsActivity.class.getName()),
        NOTIFICATIONS_MATCH("Notification Selection - Match", EntityNotificationsActivity.class.getName()),
        NOTIFICATIONS_TOURNAMENT("Notification Selection - Tournament", NotificationsCompetitionActivity.class.getName()), WELCOME("Welcome");

        private String name;
        /**
         * Fully qualified name from Class.getName(), or null when the one-argument constructor was
         * used.
         */
        private String className;

        /**
         * Leaves className null, which keeps the constant out of class-name lookups.
         */
        TrackedView(String name) {
            this.name = name;
        }

        /**
         * Used by screens that getNameForClass should find. The string must be exactly what
         * Class.getName() returns for the screen's runtime class.
         */
        TrackedView(String name, String className) {
            this.name = name;
            this.className = className;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans the constants in declaration order and returns the name of the first whose
         * className equals the argument exactly. A subclass of a mapped screen has a different
         * class name, so it gets null. A null argument also gets null, because equals(null) is
         * false.
         */
        public static String getNameForClass(String className) {
            // The log line pairs the queried class name with HOME's mapped class name as a
            // reference value.
            ForzaLogger.log("viewloaded", "get name for class: " + className + " Home: " + HOME.className);
            for (TrackedView t : TrackedView.values()) {
                // Name-only constants are skipped here; calling equals on their null className
                // would throw.
                if (t.className != null) {
                    if (t.className.equals(className)) {
                        return t.name;
                    }

                }
            }
            // Callers treat null as "not tracked" and only log it.
            return null;
        }
    }

    /**
     * Packages checked by reportBettingApps. The constructor takes the tracking name first and the
     * package name second, the reverse of CompetitorApp.
     */
    private enum BettingApp {

        UNIBET("unibetpro", "com.unibet.unibetpro"),
        BWIN_COM("bwincomcpt", "com.bwinlabs.betdroid"),
        MR_GREEN("mrgreen", "com.mrgreen.play.app");

        /**
         * The text added to the comma-joined betting-app report when the package is installed.
         */
        private final String trackingName;

        /**
         * Checked against the application's package manager.
         */
        private final String packageName;

        BettingApp(String trackingName, String packageName) {
            this.trackingName = trackingName;
            this.packageName = packageName;
        }

        public String getTrackingName() {
            return this.trackingName;
        }

        public String getPackageName() {
            return this.packageName;
        }
    }

    /**
     * Package name to reported label pairs for reportCompetitorApps; here the constructor takes
     * the package name first. Each entry costs one package-manager lookup per report, all on the
     * calling thread.
     */
    private enum CompetitorApp {

        ALL_FOOTBALL("com.allfootball.news", "All Football"),
        ALL_GOALS("com.firstrowria.android.soccerlivescores", "All Goals"),
        BE_SOCCER_TV("com.rdf.resultadosdefutboltv", "BE Soccer TV Guide"),
        BE_SOCCER("com.resultadosfutbol.mobile", "BE Soccer"),
        CROWDSCORES("com.crowdscores.crowdscores", "CrowdScores"),
        ESPN("com.espn.score_center", "ESPN"),
        EUROSPORT("com.eurosport", "Eurosport Live Score"),
        FLASHSCORE_AU("eu.livesport.LiveScores_com_au", "Flashscore AU"),
        FLASHSCORE_DE("eu.livesport.ErgebnisseLive_com", "Flashscore DE"),
        FLASHSCORE_DK("eu.livesport.Resultat_dk", "Flashscore DK"),
        FLASHSCORE_NL("eu.livesport.LiveUitslagen_nl", "Flashscore NL"),
        FLASHSCORE_RO("eu.livesport.FlashScore_ro2", "Flashscore RO"),
        FLASHSCORE_SE("eu.livesport.LiveResultat_se", "Flashscore SE"),
        FLASHSCORE("eu.livesport.FlashScore_com", "Flashscore"),
        FOOTBALL_LIVE_SCORES("com.codehaha.football_live_scores", "Football Live Scores"),
        FOOTBALL_SOCCER_SCORES("holoduke.soccer_gen", "Football Soccer Scores"),
        FOT_MOB("com.mobilefootie.wc2010", "FotMob"),
        FOTMOB_PRO("com.mobilefootie.fotmobpro", "FotMob Pro"),
        FOTMOB_BET("com.norapps.betme", "FotMob Betting"),
        FUTBOL_TWENTYFOUR_EURO("com.gluak.f24.euro", "Futbol24 Euro"),
        FUTBOL_TWENTYFOUR("com.gluak.f24", "Futbol24"),
        GOAL_DOT_COM_SAMSUNG("com.samsung.kick", "Goal.com Samsung"),
        GOAL_DOT_COM_STARSTRIKERS("com.goal.starstrikers", "Goal.com Livescore"),
        GOAL_DOT_COM("com.freerange360.mpp.GOAL", "Goal.com"),
        GOAL_LIVE("com.kokteyl.goal", "Goal Live"),
        JUVENTUS_VR("com.juventus.app.vr", "Juventus VR"),
        JUVENTUS("com.juventus.app.android", "Juventus"),
        LIVESCORE_EUROPALEAGUE("com.livescore.event.EuropaLeague", "LiveScore Europa League"),
        LIVESCORE_FOOTBALL_SOCCER("com.kvartsoft.livescorefootball", "Livescore Football Soccer"),
        LIVESCORE("com.livescore", "LiveScore"),
        LIVETICKER("eu.livesport.LiveTicker_com", "Liveticker"),
        MATCH_EN_DIRECT("com.activaweb.matchendirect", "Match en direct"),
        MYFOOTBALL("com.myfootball123.my", "MyFootball"),
        ONEFOOTBALL_TACKL("com.onefootball.android.tackl", "Tackl"),
        ONEFOOTBALL("de.motain.iliga", "OneFootball"),
        PREMIER_LEAGUE_GETIN("com.futureplatforms.getin", "Premier League Get In"),
        PREMIER_LEAGUE("com.pl.premierleague", "Premier League Official"),
        SKORES_LIVE("com.sosscores.livefootball", "Skores Football"),
        SKORES("com.appscores.football", "Skores"),
        SOCCER24("eu.livesport.Soccer24", "Soccer 24"),
        SOCCERSTAND("eu.livesport.Soccerstand_com", "SoccerStand"),
        SOFA_SCORE("com.sofascore.results", "SofaScore"),
        SPORTS_RU_BARCELONA("ru.sports.barcelona", "Scores & video Barcelona"),
        SPORTS_RU_EURO("ru.sports.euro2016liverus", "Scores & video Euro"),
        SPORTS_RU_SCORES_AND_VIDEO("com.sports.scoresandvideo", "Scores & video"),
        SPORTS_RU("ru.sports", "Scores & video RU"),
        SUPER_SCORES("com.superscores.soccer", "Super Scores"),
        THESCORE("com.fivemobile.thescore", "TheScore"),
        THREE_SIX_FIVE_SCORES("com.scores365", "365Scores"),
        TLS_FOOTBALL("com.toplivestats", "TLS Football"),
        TOR_ALARM_WC("eu.toralarm.toralarm_wm", "Tor Alarm World Cup"),
        TOR_ALARM_WOMEN("eu.toralarm.toralarm_women", "Tor Alarm Women"),
        TOR_ALARM("com.eisterhues_media_2", "Tor Alarm"),
        TRIBUNA_ARSENAL("org.x90live.arsenal", "Tribuna.com Arsenal"),
        TRIBUNA_BATE("ru.sports.bate", "Tribuna.com Bate"),
        TRIBUNA_BAYERN("org.x90live.bayern", "Tribuna.com Bayern"),
        TRIBUNA_BELAZ("ru.sports.torpedobelaz", "Tribuna.com Torpedo Belaz"),
        TRIBUNA_BELSHINA("ru.sports.belshina", "Tribuna.com Belshina"),
        TRIBUNA_BOCA_JUNIORS("org.x90live.boca_juniors", "Tribuna.com Boca Juniors"),
        TRIBUNA_BREST("ru.sports.dinamobrest", "Tribuna.com Dinamo Brest"),
        TRIBUNA_CHELSEA("org.x90live.chelsea", "Tribuna.com Chelsea"),
        TRIBUNA_CHRONOMORETS("ru.sports.chornomorets", "Tribuna.com Chronomorets"),
        TRIBUNA_CL_RU("org.x90live.champions_league.ru", "Tribuna.com CL RU"),
        TRIBUNA_CL("org.x90live.champions_league", "Tribuna.com CL"),
        TRIBUNA_DNI_PRO("ru.sports.dnipro", "Tribuna.com DNI Pro"),
        TRIBUNA_EURO("org.x90live.euro", "Tribuna.com Euro"),
        TRIBUNA_INTER("org.x90live.inter", "Tribuna.com Inter"),
        TRIBUNA_JUVENTUS("org.x90live.juventus", "Tribuna.com Juventus"),
        TRIBUNA_KARPATY("ru.sports.karpaty", "Tribuna.com Karpaty"),
        TRIBUNA_KIEV("ru.sports.dinamokiev", "Tribuna.com Dinamo Kiev"),
        TRIBUNA_LIVERPOOL("org.x90live.liverpool", "Tribuna.com Liverpool"),
        TRIBUNA_METALLIST("ru.sports.metallist", "Tribuna.com Metallist"),
        TRIBUNA_MILAN("org.x90live.milan", "Tribuna.com Milan"),
        TRIBUNA_MINSK("ru.sports.dinamominsk", "Tribuna.com Dinamo Minsk"),
        TRIBUNA_NEMAN("ru.sports.neman", "Tribuna.com Neman"),
        TRIBUNA_PSG("org.x90live.psg", "Tribuna.com PSG"),
        TRIBUNA_RIVER_PLATE("org.x90live.river_plate", "Tribuna.com River Plate"),
        TRIBUNA_ROMA("org.x90live.roma", "Tribuna.com Roma"),
        TRIBUNA_SHAHTER("ru.sports.shahter", "Tribuna.com Shahter"),
        TRIBUNA_SHAKHTAR("ru.sports.shakhtar", "Tribuna.com Shakhtar"),
        TRIBUNA_UKRAINE("ru.sports.ukraine", "Tribuna.com Ukraine"),
        TRIBUNA_UNITED("org.x90live.mu", "MU Live"),
        TRIBUNA_UPL("ru.sports.upl", "Tribuna.com UPL"),
        TRIBUNA_ZARYA("ru.sports.zarya", "Tribuna.com Zarya"),
        TUTTO_IL_CALCIO("com.jappit.calcio", "Italian Soccer / Tutto Il Calcio"),
        YAHOO_SPORTS("com.yahoo.mobile.client.android.sportacular", "Yahoo Sports");

        private final String packageName;

        private final String trackingName;

        CompetitorApp(String packageName, String trackingName) {
            this.packageName = packageName;
            this.trackingName = trackingName;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getTrackingName() {
            return this.trackingName;
        }
    }

    /**
     * Records a setting change through AmazonService.recordChangeSetting. A null value becomes
     * Value.DEFAULT's text "Default", so this path never forwards a null value. The key is passed
     * on unchanged, null included.
     */
    public static void setAttributeWithDefault(Context context, String key, String value) {
        if (value == null) {
            value = AmazonHelper.Value.DEFAULT.getName();
        }
        getAmazonService(context).recordChangeSetting(key, value);
    }

    /**
     * Behaves the same as setAttributeWithDefault: a null value is replaced by "Default" and the
     * pair goes to recordChangeSetting. The two entry points give identical results.
     */
    public static void setAttribute(Context context, String attribute, String value) {
        if (value == null) {
            value = AmazonHelper.Value.DEFAULT.getName();
        }
        getAmazonService(context).recordChangeSetting(attribute, value);
    }

    /**
     * Goes through the application context rather than the given context, so an Activity or the
     * application itself reach the application's service. A context whose application object is
     * not a ForzaApplication fails with ClassCastException.
     */
    private static AmazonService getAmazonService(Context context) {
        return ((ForzaApplication) context.getApplicationContext()).getAmazonService();
    }

    /**
     * Gathers a snapshot of the user's follows and settings and passes it to recordUserInfo. DAO
     * and service reads run in doInBackground. String building and the record call run in
     * onPostExecute on the main thread, after the background step has filled the task's fields.
     */
    public static void sendSessionInfo(final ForzaApplication application) {

        // Read on the calling thread before the task starts; the anonymous task captures it as a
        // final local.
        final String storedToken = RegistrationIntentService.getStoredToken(application);
        new AsyncTask<Void, Void, Void>() {

            // These four fields are written only in doInBackground and read only in onPostExecute.
            // AsyncTask runs the two in that order and makes the written values visible on the
            // main thread.
            private int followedTeamCount;
            private Collection<Team> followedTeams;
            private int followedTournamentCount;
            private Collection<UniqueTournament> followedTournaments;

            @Override
            protected Void doInBackground(Void... params) {
                // The team count comes from the DAO's followed-id list, while followedTeams comes
                // from the team service. The reported count is therefore not derived from the
                // collection whose ids are sent, and the two can differ.
                followedTeamCount = application.getFollowTeamDao().getFollowedTeamIds().size();
                followedTeams = application.getTeamService().getFollowedTeams();

                followedTournaments = application.getUniqueTournamentService().getFollowedUniqueTournaments();
                // Unlike teams, the tournament count is the size of the same collection whose ids
                // are reported, null entries included.
                followedTournamentCount = followedTournaments.size();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Local teams are the home settings' favorite team ids. The popular-teams argument
                // is built from followed player ids read through PlayerFollowStorageImpl.
                String userLocalTeams = Util.toCommaSeparatedString(application.getHomeSettings().getFavoriteTeamIds());
                String userPopularTeams = Util.toCommaSeparatedString(new PlayerFollowStorageImpl(application.analyticsEngine()).getFollowedPlayerIds());

                // Stays null when the service returned null or an empty collection, so having no
                // teams is reported as null, not as an empty string.
                String userTeams = null;
                if (!(followedTeams == null || followedTeams.isEmpty())) {
                    List<String> teamIds = new ArrayList<String>();
                    for (Team team : followedTeams) {
                        // Null entries are dropped, so three teams with one null give two ids in
                        // the list.
                        if (team != null) {
                            teamIds.add(String.valueOf(team.getId()));
                        }
                    }
                    userTeams = Util.toCommaSeparatedString(teamIds);
                }

                // Same rule as for teams: null when there are none, and null entries are skipped.
                String userTournaments = null;
                if (!(followedTournaments == null || followedTournaments.isEmpty())) {
                    List<String> competitionIds = new ArrayList<String>();
                    for (UniqueTournament tournament : followedTournaments) {
                        if (tournament != null) {
                            competitionIds.add(String.valueOf(tournament.getId()));
                        }
                    }
                    userTournaments = Util.toCommaSeparatedString(competitionIds);
                }

                // Default notification types come from the SettingsHelper in the root package,
                // called with the settings object, not from the imported settings.SettingsHelper.
                String notificationsDefault = Util.toCommaSeparatedString(se.velrivik.livescore.SettingsHelper.getDefaultNotifications(application.getSettings()));
                // Reports whether the system allows notifications for the app at all, apart from
                // the app's own per-entity choices.
                Boolean notificationsSetting = NotificationManagerCompat.from(application).areNotificationsEnabled();

                // Argument order matters. It is: token, system notification flag, local teams,
                // player-based list, team ids, tournament ids, touch-exploration flag, team count,
                // tournament count, default notifications, country code, then user id.
                application.getAmazonService().recordUserInfo(storedToken, notificationsSetting, userLocalTeams, userPopularTeams, userTeams,
                        userTournaments, Util.isTouchExplorationActive((Context) application), followedTeamCount,
                        followedTournamentCount, notificationsDefault,
                        Country.getCountryCode(application),
                        se.velrivik.livescore.SettingsHelper.getUserId(application.getSettings()));
            }
        }.execute();
    }

    /**
     * Maps a match-info tab to its TrackedView name. Tabs without a case here fall through to an
     * empty string, not null. A null tab throws NullPointerException from the switch.
     */
    public static String getTrackedNameForTab(MatchInfo.MatchInfoTab tab) {
        switch (tab) {

        case EVENTS:
            return TrackedView.MATCHINFO_EVENT_LIST.getName();

        case MEDIA:
            return TrackedView.MATCHINFO_MEDIA.getName();

        case LIVE_TABLE:
            return TrackedView.MATCHINFO_TABLE.getName();

        case LINEUP:
            return TrackedView.MATCHINFO_LINEUPS.getName();

        case STATISTICS:
            return TrackedView.MATCHINFO_STATISTICS.getName();
        }
        return "";
    }

    /**
     * Forwards a generic event to AmazonService.trackInstall, reordering the arguments on the way.
     * This method takes category first, but trackInstall receives action, label, object, value,
     * category, then time, match_id, team_list, other1 and debug in their given order.
     */
    public static void trackEvent(Context context, String category, String action, String label, String value, String object, String time,
            String match_id, String team_list, String other1, String debug) {
        AmazonService service = getAmazonService(context);
        service.trackInstall(action, label, object, value, category, time, match_id, team_list, other1, debug);
    }

    /**
     * Reports a fragment screen view by looking up the fragment's runtime class in TrackedView.
     * The activity only supplies the context used to reach the service.
     */
    @Deprecated
    public static void trackFragmentViewed(Activity context, Fragment fragment, String previousState) {
        // A null fragment is ignored without logging.
        if (fragment == null)
            return;
        // Needs an exact class-name match, so a subclass of a mapped fragment is not found.
        String name = TrackedView.getNameForClass(fragment.getClass().getName());
        if (name != null) {
            AmazonService service = getAmazonService(context);
            service.recordViewLoaded(name, previousState);
        } else {
            // An unmapped class is only logged with a FAILED prefix; nothing reaches the service.
            ForzaLogger.log("viewloaded", "FAILED: " + fragment.getClass().getName());
        }
    }

    /**
     * Activity counterpart of trackFragmentViewed. The activity is both the lookup key and the
     * context used to reach the service.
     */
    @Deprecated
    public static void trackActivityViewed(Activity activity, String previousState) {
        if (activity == null)
            return;
        // Same exact-match lookup as for fragments; unmapped activities are logged and not
        // recorded.
        String name = TrackedView.getNameForClass(activity.getClass().getName());
        if (name != null) {
            AmazonService service = getAmazonService(activity);
            service.recordViewLoaded(name, previousState);
        } else {
            ForzaLogger.log("viewloaded", "FAILED: " + activity.getClass().getName());
        }
    }

    /**
     * Checks each BettingApp package in declaration order and reports the tracking names of the
     * installed ones as one comma-joined string. With the first and third installed, the value is
     * their two names joined as "first,third". With none installed it is an empty string, which is
     * still sent.
     */
    public static void reportBettingApps(ForzaApplication application) {
        Collection<String> trackingNames = new ArrayList<String>();
        // One Util.isPackageInstalled call per constant, using the application's package manager
        // on the calling thread.
        for (BettingApp app : BettingApp.values()) {
            if (Util.isPackageInstalled(app.getPackageName(), application.getPackageManager())) {
                trackingNames.add(app.getTrackingName());
            }
        }

        // TextUtils.join adds no comma before the first or after the last entry, and returns an
        // empty string for an empty collection.
        String bettingApps = TextUtils.join(",", trackingNames);
        AmazonService amazonService = application.getAmazonService();
        amazonService.setBettingApps(bettingApps);
    }

    /**
     * Follows the same steps as reportBettingApps over CompetitorApp, reporting each installed
     * package's label. Labels are joined in declaration order, not install order.
     */
    public static void reportCompetitorApps(ForzaApplication application) {
        Collection<String> trackingNames = new ArrayList<String>();
        // One package-manager lookup per constant, so the whole list is checked on the calling
        // thread on every report.
        for (CompetitorApp app : CompetitorApp.values()) {
            if (Util.isPackageInstalled(app.getPackageName(), application.getPackageManager())) {
                trackingNames.add(app.getTrackingName());
            }
        }

        // Labels may hold spaces, "&" or "/" but are joined with a bare comma. Splitting the
        // result on "," recovers them because no label contains a comma.
        String competingApps = TextUtils.join(",", trackingNames);
        AmazonService amazonService = application.getAmazonService();
        amazonService.setCompetitorApps(competingApps);
    }
}
