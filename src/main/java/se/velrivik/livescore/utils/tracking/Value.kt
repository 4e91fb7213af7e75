package se.velrivik.livescore.utils.tracking

/**
 * These strings are independent of the constant names and sometimes duplicate TrackedView values.
 * Look an entry up by its constant, not by guessing the text.
 */
enum class Value(val value: String) {

    // Push
    PUSH_NOTIFICATION("Push Notification"),

    // Filter
    DEFAULT("Default"),

    // Sort by
    SORT_BY_TIME("Sort by Time"),
    SORT_BY_PRIORITY("Sort by Priority"),

    // Team page table
    SQUAD("Squad"),
    TOP_SCORERS("Top Scorers"),
    LINEUPS("Lineups"),

    /**
     * Unlike the other entries, this one is all upper case.
     */
    ANDROID_CAPITALIZED("ANDROID"),
    CALENDAR("Calendar"),
    STANDINGS("Standings"),
    SEARCH("Search"),
    EVENT_LIST_HEADER("Event List Header"),
    WIDGET("Widget"),
    EDIT("Edit"),

    STADIUM("Stadium"),
    FIXTURES("Fixtures"),

    CANCEL("Cancel"),

    PLAY_SERVICES_DIALOG("Play Services Dialog"),

    THEME_DOWNLOAD("Theme Download"),

    TELL_A_FRIEND("Tell a friend"),

    SHARE_BUTTON("Share button"),

    // The calendar day list's all-leagues switch and its two states
    // Search tracking reasons (the older search screen's cancels)
    SEARCH_DELETE("delete"),
    SEARCH_CLEAR("clear"),
    SEARCH_CHANGE_TAB("change_tab"),
    ALL_LEAGUES_SWITCH("All Leagues Switch"),
    SHOW_MORE_BUTTON("Show More"),
    SHOW_LESS_BUTTON("Show Less"),
    // The older setup guide's two steps (teams, then notifications) and its buttons
    NEW_SETUP("New Setup"),
    SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP("New Setup - Pick Teams"),
    SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_NOTIFICATIONS_STEP("New Setup - Pick Notifications"),
    NEXT_BUTTON("Next"),
    BACK_BUTTON("Back"),
    CLOSE_BUTTON("Close"),
    SEARCH_BUTTON("Search"),
    EDIT_BUTTON("Edit"),
    // A match opened from a day list's all-competitions part, or from its followed part
    CALENDAR_ALL("Calendar - All"),
    CALENDAR_FOLLOWED("Calendar - Followed"),
    // A match list row menu's notifications item
    SET_NOTIFICATIONS("Set Notifications"),

    /**
     * Booleans are represented as the strings "1" and "0", not "true" and "false".
     */
    TRUE("1"),
    FALSE("0"),

    MATCHINFO("Match Info"),

    NOTIFICATION_CENTER("Notification Center"),

    SOUND("Sound"),
    // The notification sound chosen for a type (NotificationsSoundFragment)
    SOUND_TYPE("Sound Type"),
    SYSTEM_DEFAULT("System Default"),
    CUSTOM("Custom"),
    NONE("None"),
    VIBRATION("Vibration"),

    // Mute length (the older settings helper's notification mute)
    TWO_HOURS("2h"),
    FOUR_HOURS("4h"),
    UNTIL_8("Until8"),
    PERMANENT("Permanent"),

    FAVORITE_TEAM_WIDGET("Favorite Team Widget"),
    NOTIFICATION_WIDGET("Notification Widget"),

    MATCH("Match"),
    // The object type of a team's notification changes (the notification centre)
    TEAM("Team"),
    APPLICATION("Application"),
    /**
     * The constant is named DEEP_LINK, but its string is "Shared Link".
     */
    DEEP_LINK("Shared Link"),

    CALENDAR_FOLLOWED_TEAMS("Calendar - Followed Teams"),
    CALENDAR_FOLLOWED_TOURNAMENTS("Calendar - Followed Tournaments"),
    CALENDAR_FOLLOWED_MATCHES("Calendar - Followed Matches"),

    CALENDAR_ALL_TOURNAMENTS("Calendar - All Tournaments"),
    CALENDAR_COUPON("Calendar - Coupon"),

    CALENDAR_MATCH_OF_THE_DAY("Calendar - Match of the Day"),
    CALENDAR_SORT_BY_TIME("Calendar - Sort by time"),
    CALENDAR_TV_LISTINGS("Calendar - TV Listings"),

    SORT_BY_TIME_ENABLED("Sort By Time Enabled"),
    SORT_BY_TIME_DISABLED("Sort By Time Disabled"),

    LIVE_FILTER_ENABLED("Live Filter Enabled"),
    LIVE_FILTER_DISABLED("Live Filter Disabled"),

    TV_SCHEDULES_ENABLED("TV Schedules Enabled"),
    TV_SCHEDULES_DISABLED("TV Schedules Disabled"),

    ODDS_FILTER_ENABLED("Odds Filter Enabled"),
    ODDS_FILTER_DISABLED("Odds Filter Disabled"),

    TOURNAMENT_PAGE("Tournament Page"),

    FIXTURES_TOURNAMENT("Fixtures - Tournament"),
    FIXTURES_TEAM("Fixtures - Team"),

    PREVIOUS_MEETINGS("Previous Meetings"),

    SERVER("Server"),
    SETTINGS("Settings"),
    HOME("Home"),
    FORZA_CHALLENGE("Forza Challenge"),
    DISCOVER("Discover"),

    TEAM_TYPE_CLUB("Club"),
    TEAM_TYPE_NATIONAL("National"),
    TEAM_TYPE_YOUTH("Youth"),

    /**
     * This string equals TrackedView.SETTINGS_MATCHLIST's value even though the constant is named
     * CALENDAR_SETTINGS. Likewise, MATCH_SETTINGS equals TrackedView.SETTINGS_MATCH's value.
     */
    CALENDAR_SETTINGS("Settings - Match List"),
    MATCH_SETTINGS("Settings - Match"),

    HOME_EDIT("Home - Edit"),
    CALENDAR_EDIT("Calendar - Edit"),

    SEARCH_TAB("Search Tab"),
    SEARCH_TAB_AD("Search Tab Ad"),

    TEAM_PAGE("Team Page"),
    INJURIES_AND_SUSPENSIONS("Injuries And Suspensions"),
    MATCH_FLIPPER("Match Flipper"),
    TEAM_PAGE_TABLE("Team Page - Table"),

    TOURNAMENT_PAGE_TABLE("Tournament Page - Table"),

    PLAYER_PAGE("Player Info"),

    NOTIFICATION_SELECTION_TEAM("Notification Selection - Team"),
    // The object type of a competition's notification changes (NotificationsCompetitionActivity)
    TOURNAMENT("Tournament"),
    NOTIFICATION_SELECTION_TOURNAMENT("Notification Selection - Tournament"),
    NOTIFICATION_SELECTION_MATCH("Notification Selection - Match"),
    NOTIFICATION_SELECTION_PLAYER("Notification Selection - Player"),

    LIVE("Live"),

    CALENDAR_SORT_ORDER("Calendar Sort Order"),
    GENDER_SELECTED("Match List Gender Switch"),

    ODDS("Odds"),

    LOGIN("Login"),
    SIGN_UP("Signup"),
    PROFILE("User Profile"),

    /**
     * The string here does not match the constant name NEWS.
     */
    NEWS("Nike"),

    PLAYOFF_TREE("Playoff Tree"),
    /**
     * The constant is PROMOTIONS, but its string is "Our Partners".
     */
    PROMOTIONS("Our Partners"),
    APP_NEWS("App News"),

    COUPON("Coupon"),

    // Transfer news votes (TransferNewsAdapter): the list, the kind of item and the vote
    TRANSFER_NEWS("Transfer News"),
    TRANSFER("Transfer"),
    LIKE("Like"),
    DISLIKE("Dislike"),
    SKIP("Skip"),

    // The World Cup page (activities/WorldCupFragment): its referral
    WORLD_CUP("World Cup"),

    // The older player-of-the-match vote screen (screens/potm/view/vote/VotePlayerOfTheMatchActivity)
    VOTE_POTM("Vote Player of the Match")
}
