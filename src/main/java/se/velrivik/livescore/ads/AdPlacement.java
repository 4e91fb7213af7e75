/*
 * Enumerates ad slots, pairing each with the lowercase name used remotely and the tracking events
 * it reports. fromName maps a remote name back to a constant, and callers then read that
 * constant's event list and customTrackingEvents flag. Only MATCHLIST_TODAY, MATCHLIST_YESTERDAY,
 * MATCHLIST_TOMORROW and MEDIALIST_TOPPER set the flag, and those four also list every
 * TrackingEvent value.
 */
package se.velrivik.livescore.ads;

import se.velrivik.livescore.ad_system.model.TrackingEvent;

public enum AdPlacement {

    PREMATCH("eventlist_prematch", TrackingEvent.OPEN),
    POSTMATCH("eventlist_postmatch", TrackingEvent.OPEN),
    TEAM_INFO("team_info", TrackingEvent.OPEN),
    COMPETITION_INFO("competition_info", TrackingEvent.OPEN),
    PLAYER_INFO("player_info", TrackingEvent.OPEN),
    /**
     * An entry given no events, such as this one, gets an empty array from the varargs constructor
     * rather than null.
     */
    APP("app"),
    MOST_LIKELY("eventlist_topper", TrackingEvent.OPEN),
    FISHSTICK("fishstick", TrackingEvent.EXPAND, TrackingEvent.COLLAPSE, TrackingEvent.OPEN),
    /**
     * Passing TrackingEvent.values() gives this slot every event the enum declares, including any
     * added to it later.
     */
    MATCHLIST_TODAY("matchlist", true, TrackingEvent.values()),
    MATCHLIST_YESTERDAY("matchlist_yesterday", true, TrackingEvent.values()),
    MATCHLIST_TOMORROW("matchlist_tomorrow", true, TrackingEvent.values()),
    EVENTLIST_AD("match_event", TrackingEvent.OPEN),
    MEDIALIST_TOPPER("medialist_topper", true, TrackingEvent.values()),
    STATISTICS_HEADER("statistics_header", TrackingEvent.EXPAND, TrackingEvent.COLLAPSE, TrackingEvent.OPEN),
    TABLE_HEADER("table_header", TrackingEvent.EXPAND, TrackingEvent.COLLAPSE, TrackingEvent.OPEN),
    LINEUP_HEADER("lineup_header", TrackingEvent.EXPAND, TrackingEvent.COLLAPSE, TrackingEvent.OPEN),
    PLAYER_INFO_VIEW("player_info_view", TrackingEvent.OPEN),
    MATCHLIST_CELLS("matchlist_cells"),
    PROMOTION("promotion", TrackingEvent.OPEN),
    EXTERNAL_LINK("external_link", TrackingEvent.OPEN),
    HOME("home", TrackingEvent.OPEN),
    SEARCH("search", TrackingEvent.OPEN),
    FORZA_CHALLENGE("forza_challenge", TrackingEvent.OPEN),
    PLAYER_OF_THE_MATCH("player_of_the_match", TrackingEvent.OPEN),
    EVENTLIST_ODDS_LIST("eventlist_odds_list", TrackingEvent.OPEN),
    PLAYOFF_TREE_BACKGROUND("playoff_tree_background"),
    COUPON("coupon"),
    TOP_SCORERS("top_scorers"),
    // The World Cup page's two ad cards (activities/WorldCupFragment)
    WORLD_CUP_TOP("world_cup_top", TrackingEvent.OPEN),
    WORLD_CUP_MIDDLE("world_cup_middle", TrackingEvent.OPEN);

    private TrackingEvent[] events;

    private String remoteName;

    /**
     * Only the three-argument constructor can set this; the two-argument constructor always stores
     * false.
     */
    private final boolean customTrackingEvents;

    /**
     * Scans the constants in declaration order and compares remote names ignoring case, so
     * "MATCHLIST" finds MATCHLIST_TODAY while the constant name "PROMOTION" matches only because
     * it equals "promotion" ignoring case. A name with no match, null included, yields null.
     */
    public static AdPlacement fromName(String name) {
        for (AdPlacement placement : values()) {
            if (placement.getRemoteName().equalsIgnoreCase(name)) {
                return placement;
            }
        }

        return null;
    }

    AdPlacement(String remoteName, TrackingEvent... events) {
        this.remoteName = remoteName;
        this.customTrackingEvents = false;
        this.events = events;
    }

    AdPlacement(String remoteName, boolean customTrackingEvents, TrackingEvent... events) {
        this.remoteName = remoteName;
        this.customTrackingEvents = customTrackingEvents;
        this.events = events;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public TrackingEvent[] getEvents() {
        return events;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public boolean isCustomTrackingEvents() {
        return this.customTrackingEvents;
    }
}
