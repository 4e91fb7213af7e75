/*
 * Describes each kind of push notification the app handles: Android resource ids for its text,
 * list icon, status-bar icon and default sound, the name the server uses for it, whether it is
 * selectable, and an object-type tag. fromServerTypeName resolves an incoming server name to a
 * constant after rewriting two legacy spellings. The getAllSelectable methods filter the constants
 * in declaration order. Because serverTypeName can be reassigned through its setter, that value is
 * shared state read by every lookup.
 */
package se.velrivik.livescore.model;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;

public enum NotificationType {
    /**
     * The first eight constants are the only selectable ones, and each has a list icon; none
     * passes a seventh argument, so every constant ends with objectType "all".
     */
    REMINDER(R.string.advanced_text_remind_match, R.drawable.ic_notification_reminder, R.drawable.ic_stat_dynamic_reminder, R.raw.advanced_title_remind_match, "match_reminder", true),
    LINE_UP(R.string.advanced_text_lineups, R.drawable.ic_notification_lineup, R.drawable.ic_stat_dynamic_lineup, R.raw.advanced_title_lineups, "lineup", true),
    MATCH_START(R.string.advanced_text_kickoff, R.drawable.ic_notification_mins_left, R.drawable.ic_stat_dynamic_mins_left, R.raw.advanced_title_kickoff, "kickoff", true),
    GOAL(R.string.advanced_text_goal, R.drawable.ic_notification_score, R.drawable.ic_stat_dynamic_score, R.raw.advanced_title_goal, "goal", true),
    HIGHLIGHTS(R.string.advanced_text_video, R.drawable.ic_notification_highlights, R.drawable.ic_stat_dynamic_video, R.raw.advanced_title_video, "video", true),
    RED_CARD(R.string.advanced_text_red_card, R.drawable.ic_notification_card, R.drawable.ic_stat_dynamic_card, R.raw.advanced_title_red_card, "red_card", true),
    HALF_TIME_RESULT(R.string.advanced_text_half_time_result, R.drawable.ic_notification_half_time, R.drawable.ic_stat_dynamic_half_time, R.raw.advanced_title_half_time_result, "half_time_result", true),
    FULL_TIME_RESULT(R.string.advanced_text_end_of_match, R.drawable.ic_notification_full_time, R.drawable.ic_stat_dynamic_full_time, R.raw.advanced_title_end_of_match, "end_of_match", true),
    /**
     * The constants from here on are all non-selectable; those given five arguments, like this
     * one, get 0 for listImageResource.
     */
    AWAITING_OVERTIME(R.string.awaiting_over_time, R.drawable.ic_stat_dynamic_awaiting_extra_time, R.raw.advanced_title_interrupted, "awaiting_extra_time", false),
    AWAITING_PENALTIES(R.string.awaiting_penalties, R.drawable.ic_stat_dynamic_awaiting_penalties, R.raw.advanced_title_interrupted, "awaiting_penalties", false),
    POSTPONED(R.string.advanced_text_postponed, R.drawable.ic_stat_dynamic_postpone, R.raw.advanced_title_postponed, "postponed", false),
    START_DELAYED(R.string.advanced_text_start_delayed, R.drawable.ic_stat_dynamic_delay, R.raw.advanced_title_postponed, "start_delayed", false),
    CANCELLED(R.string.advanced_text_cancelled, R.drawable.ic_stat_dynamic_cancelled, R.raw.advanced_title_postponed, "cancelled", false),
    INTERRUPTED(R.string.advanced_text_interrupted, R.drawable.ic_stat_dynamic_cancelled, R.raw.advanced_title_interrupted, "interrupted", false),
    ABANDONED(R.string.advanced_text_abandoned, R.drawable.ic_stat_dynamic_cancelled, R.raw.advanced_title_postponed, "abandoned", false),
    MISSED_PENALTY(R.string.advanced_text_missed_penalty, R.drawable.ic_notification_missed_penalty, R.raw.advanced_title_missed_penalty, "missed_penalty", false),
    PENALTY_GOAL(R.string.penalty_goal, R.drawable.ic_stat_dynamic_score, R.raw.advanced_title_goal, "pen_shot_goal", false),
    /**
     * A languageString of 0, here and on VAR_DECISION and QUESTIONS, means there is no text
     * resource, so getLanguageString returns 0 for them.
     */
    SCORE_CHANGE(0, R.drawable.ic_notification_score, R.drawable.ic_stat_dynamic_score, R.raw.advanced_title_goal, "score_change", false),
    VAR_DECISION(0, R.drawable.ic_notification_var, R.raw.advanced_title_remind_match, "var_decision", false),
    WIDGET_UPDATE(R.string.advanced_text_widget_update, R.drawable.ic_notification_mins_left, R.raw.advanced_title_kickoff, "widget_update", false),
    FORZA_CHALLENGE(R.string.advanced_text_forza_challenge, R.drawable.ic_forza_challenge_notification, R.raw.advanced_title_remind_match, "challenge", false),
    DAILY_NEWS(R.string.daily_news, R.drawable.ic_news, R.raw.advanced_title_remind_match, "daily_news", false),
    /** Pushes of the questions asked about a match (MainActivity's question push); no text of its own, as VAR_DECISION. */
    QUESTIONS(0, R.drawable.ic_stat_dynamic_reminder, R.raw.advanced_title_remind_match, "question", false);

    private final int languageString;
    private final int listImageResource;
    private final int pushImageResource;
    private final int defaultSound;
    private final boolean isSelectable;
    /**
     * Not final: setServerTypeName changes it on the single shared constant, which changes what
     * fromServerTypeName and the legacy mapping match for the whole process.
     */
    private String serverTypeName;
    private final String objectType;

    /**
     * Chains to the six-argument constructor with listImageResource 0.
     */
    NotificationType(int languageString, int pushImageResource, int defaultSoundRes, String serverTypeName, boolean isSelectable) {
        this(languageString, 0, pushImageResource, defaultSoundRes, serverTypeName, isSelectable);
    }

    /**
     * Fills objectType with "all", so getAllSelectableWithType("all") yields the same entries as
     * getAllSelectable.
     */
    NotificationType(int languageString, int listImageResource, int pushImageResource, int defaultSoundRes, String serverTypeName, boolean isSelectable) {
        this(languageString, listImageResource, pushImageResource, defaultSoundRes, serverTypeName, isSelectable, "all");
    }

    NotificationType(int languageString, int listImageResource, int pushImageResource, int defaultSoundRes, String serverTypeName, boolean isSelectable, String objectType) {
        this.languageString = languageString;
        this.listImageResource = listImageResource;
        this.pushImageResource = pushImageResource;
        this.serverTypeName = serverTypeName;
        this.defaultSound = defaultSoundRes;
        this.isSelectable = isSelectable;
        this.objectType = objectType;
    }

    /**
     * Returns null for a null name or for one that matches no constant; matching is
     * case-sensitive, and if two constants share a name the first in declaration order wins.
     */
    public static NotificationType fromServerTypeName(String serverTypeName) {
        if (serverTypeName == null) return null;

        // Example: "kickof" becomes "kickoff", so the loop below returns MATCH_START.
        String compatServerTypeName = getCompatServerTypeName(serverTypeName);

        for (NotificationType notificationType : NotificationType.values()) {
            if (notificationType.serverTypeName.equals(compatServerTypeName)) {
                return notificationType;
            }
        }
        return null;
    }

    /**
     * Builds a new array on each call, in declaration order; with the declared constants that is
     * REMINDER through FULL_TIME_RESULT, eight entries.
     */
    public static NotificationType[] getAllSelectable() {
        Collection<NotificationType> types = new ArrayList<>();
        for (NotificationType type : NotificationType.values()) {
            if (type.isSelectable) {
                types.add(type);
            }
        }
        return types.toArray(new NotificationType[]{});
    }

    /**
     * objectType must not be null, since equals is called on it; any value other than "all" gives
     * an empty array with the declared constants.
     */
    public static NotificationType[] getAllSelectableWithType(String objectType) {
        Collection<NotificationType> types = new ArrayList<>();
        for (NotificationType type : NotificationType.values()) {
            if (type.isSelectable && objectType.equals(type.objectType)) {
                types.add(type);
            }
        }
        return types.toArray(new NotificationType[]{});
    }

    public static NotificationType[] getAllSelectableWithTypes(Collection<String> objectTypes) {
        Collection<NotificationType> types = new ArrayList<>();
        for (NotificationType type : NotificationType.values()) {
            // Membership is decided by Collection.contains, so a collection holding "all" returns
            // every selectable type and an empty collection returns an empty array.
            if (type.isSelectable && objectTypes.contains(type.objectType)) {
                types.add(type);
            }
        }
        return types.toArray(new NotificationType[]{});
    }

    // Maps legacy server type names to their current form
    private static String getCompatServerTypeName(String serverTypeName) {
        // Only these two exact names are rewritten, and to the target constant's current
        // serverTypeName; every other string passes through unchanged.
        if (serverTypeName.equals("kickof")) {
            return MATCH_START.serverTypeName;
        } else if (serverTypeName.equals("red_cards")) {
            return RED_CARD.serverTypeName;
        }
        return serverTypeName;
    }

    public int getDefaultSound() {
        return defaultSound;
    }

    public int getLanguageString() {
        return languageString;
    }

    public int getListImageResource() {
        return listImageResource;
    }

    public String getObjectType() {
        return objectType;
    }

    public int getPushImageResource() {
        return pushImageResource;
    }

    public String getServerTypeName() {
        return serverTypeName;
    }

    /**
     * Lookups made after this call match the new name instead of the declared one.
     */
    public void setServerTypeName(String serverTypeName) {
        this.serverTypeName = serverTypeName;
    }

}
