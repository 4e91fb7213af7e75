/*
 * Keeps the app's persisted settings and small pieces of client state in Android
 * SharedPreferences. It does this through static getters and setters that each read or write one
 * key, most of them prefixed "settings.". Callers pass either the preferences object or the
 * ForzaApplication, whose getSettingsPreferences is then used, and many user-facing setters also
 * report the new value to the application's AmazonService. Collections are stored either as
 * ";"-joined strings (muted matches, hidden ads, hidden prematch questions, token history) or as
 * string sets (default notifications, per-object notification statuses, read promotions). Global
 * notification muting spans a boolean flag plus an optional expiry timestamp, and
 * isNotificationsMuted clears an expired mute before it answers. Enum-valued settings are mostly
 * stored by ordinal, so a stored int depends on the enum's declaration order.
 */
package se.velrivik.livescore;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.follow.FavoriteFollowObjectsActivity;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.utils.locale.AppLanguage;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.remote.IdObjectType;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.widgets.NotificationToggleWidgetProvider;

/**
 * Every method is static and the class keeps no fields; all state lives in SharedPreferences.
 * There, apply updates the in-memory map at once and writes to disk later, so a read right after a
 * setter in the same process sees the new value.
 */
public class SettingsHelper {

    /**
     * The lengths muteNotifications understands: two or four hours from now, until the next 08:00
     * local time, or no expiry at all. PERMANENT stores no timestamp, only the muted flag.
     */
    public enum MuteDuration{TWOHOURS, FOURHOURS, UNTILEIGHT, PERMANENT}

    /**
     * Casts the application context to ForzaApplication, so a Context whose application is another
     * class throws ClassCastException here. Most analytics calls below reach the service through
     * this helper.
     */
    private static AmazonService getAmazonService(Context context) {
        return ((ForzaApplication) context.getApplicationContext()).getAmazonService();
    }

    /**
     * Returns 10 until setUpdateInterval has stored a value.
     */
    public static int getUpdateInterval(SharedPreferences preferences) {
        return preferences.getInt("settings.updateInterval", 10);
    }

    /**
     * Writes to the application's settings preferences, then reports the new interval to analytics
     * as a decimal string, so 30 is sent as "30".
     */
    public static void setUpdateInterval(ForzaApplication application, int interval) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putInt("settings.updateInterval", interval);
        editor.apply();
        application.getAmazonService().recordChangeSetting("Update Frequency", String.valueOf(interval));
    }

    /**
     * Not a pure read: clearExpiredMute runs first and may flip the stored flag to false. The
     * answer therefore reflects the expiry time even when nothing else has unmuted since the mute
     * ran out.
     */
    public static boolean isNotificationsMuted(SharedPreferences preferences) {
        clearExpiredMute(preferences);
        return preferences.getBoolean("settings.notificationsMuted", false); //Timestamp 0 means no timestamp (mute always on)
    }

    /**
     * Defaults to true until the user changes it.
     */
    public static boolean isFollowedTeamsUnderCompetitions(SharedPreferences preferences) {
        return preferences.getBoolean("settings.followedTeamsUnderCompetitions", true);
    }

    /**
     * Analytics receives "1" or "0" rather than the boolean, the same encoding every recorded
     * on/off setter in this class uses.
     */
    public static void setFollowedTeamsUnderCompetitions(ForzaApplication application, boolean showFollowedTeamsUnderCompetitions) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.followedTeamsUnderCompetitions", showFollowedTeamsUnderCompetitions);
        editor.apply();
        getAmazonService(application).recordChangeSetting("Show Favorite Teams Section", showFollowedTeamsUnderCompetitions ? "1" : "0");
    }

    /**
     * Only clearExpiredMute, muteNotifications and resetMuteState call this, each alongside a
     * change to the expiry timestamp, so the flag and timestamp move together.
     */
    private static void setNotificationsMuted(SharedPreferences preferences, boolean muted) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.notificationsMuted", muted);
        editor.apply();
    }

    /**
     * The stored timestamp is the moment the mute ends, not when it began. 0 or a missing key
     * means either a permanent mute or no mute, and is left alone. Example: a mute until 14:00
     * checked at 13:30 gives a diff of −30 minutes and stays; at 14:05 it gives +5, so the
     * timestamp is removed and the flag cleared.
     */
    public static void clearExpiredMute(SharedPreferences preferences) {
        long timestamp = preferences.getLong("settings.timeStampNotificationsMuted", 0);

        if (timestamp != 0 ) {
            final Date now = new Date();
            final Date time = new Date(timestamp);
            long diff = now.getTime() - time.getTime();

            // Integer division truncates toward zero, so any diff between −59,999 ms and 0 becomes
            // 0 minutes and already counts as expired by the check below.
            long diffMinutes = diff / (60 * 1000);

            if (diffMinutes >= 0) { //Mute expired
                // The timestamp removal and the unmute go through two separate editors with two
                // applies, not one atomic write.
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("settings.timeStampNotificationsMuted"); //Remove this timestamp
                editor.apply();
                setNotificationsMuted(preferences, false); //Unmute
            }
        }
    }

    /**
     * @param duration duration identifier
     * @param source caller
     */
    public static void muteNotifications(final Context context, final SharedPreferences preferences, final MuteDuration duration, final Value source) {
        // muteUntil is an absolute epoch-millisecond time. It stays 0 for PERMANENT and for a null
        // duration, and 0 is what later tells clearExpiredMute there is no expiry.
        long muteUntil = 0;
        if (duration == MuteDuration.TWOHOURS) {
            Date now = new Date();
            // The 1000L literal keeps the product in long arithmetic: 2 hours is 7,200,000 ms
            // added to the current time.
            muteUntil = now.getTime() + (1000L * 60 * 60 * 2);     // 2 hours from now
        } else if (duration == MuteDuration.FOURHOURS) {
            Date now = new Date();
            muteUntil = now.getTime() + (1000L * 60 * 60 * 4);     // 4 hours from now
        } else if (duration == MuteDuration.UNTILEIGHT) {
            // Example: at 22:15 the hour is 22, so a day is added and the fields set below give
            // 08:00:00 tomorrow. At 06:30 the day is kept and the result is 08:00:00 today.
            // Milliseconds are not reset, so the result keeps the current millisecond value.
            Calendar cal = Calendar.getInstance();
            int hourNow = cal.get(Calendar.HOUR_OF_DAY);
            if (hourNow >= 8) {
                cal.add(Calendar.DATE, 1); //If 8 already has passed, use 8 tomorrow
            }
            // HOUR is the 12-hour field, so AM_PM is forced to AM first; otherwise an afternoon
            // calendar would land on 20:00 instead of 08:00.
            cal.set(Calendar.AM_PM, Calendar.AM);
            cal.set(Calendar.HOUR, 8);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Date muteTime = cal.getTime();
            muteUntil = muteTime.getTime();
        } else if (duration == MuteDuration.PERMANENT) {
            muteUntil = 0;
        }

        ForzaLogger.log("muteperm", duration + " " + muteUntil);

        // Looked up before the null check below, so the context cast runs on every call, including
        // a null duration.
        final AmazonService amazonService = ((ForzaApplication) context.getApplicationContext()).getAmazonService();

        // A null duration skips both storage and analytics entirely. The widget refresh further
        // down still runs for a widget source.
        if (duration != null) {
            if (muteUntil != 0) { //Timestamp of when mute will be over.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("settings.timeStampNotificationsMuted", muteUntil);
                editor.apply();
            } else { //0 means no expiry, no timestamp should be checked, don't compare against to-date
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("settings.timeStampNotificationsMuted");
                editor.apply();
            }

            // The flag is true for timed and permanent mutes alike; only the presence of the
            // timestamp key tells them apart.
            setNotificationsMuted(preferences, true);

            // Every MuteDuration constant has a case, so muteLength is non-null when
            // recordMuteAllNotifications runs. A new constant also needs a case here, or getValue
            // would be called on null.
            Value muteLength = null;
            switch(duration) {
                case FOURHOURS:
                    muteLength = Value.FOUR_HOURS;
                    break;
                case TWOHOURS:
                    muteLength = Value.TWO_HOURS;
                    break;
                case PERMANENT:
                    muteLength = Value.PERMANENT;
                    break;
                case UNTILEIGHT:
                    muteLength = Value.UNTIL_8;
                    break;
            }
            amazonService.recordMuteAllNotifications(source.getValue(), muteLength.getValue());
        }

        // Only widget-initiated mutes refresh the toggle widgets. unmuteNotifications and
        // resetMuteState never call refreshNotificationToggleWidgets.
        if (source == Value.WIDGET) {
            refreshNotificationToggleWidgets(context);
        }
    }


    /**
     * Forwards the tracking value's string form as the analytics source; everything else happens
     * in resetMuteState.
     */
    public static void unmuteNotifications(final Context context, final SharedPreferences preferences, final Value source) {
        resetMuteState(context, preferences, source.getValue());
    }

    /**
     * Clears both halves of the mute state, timestamp and flag, whether or not a mute was active.
     * It then records an unmute to analytics even when nothing had been muted.
     */
    public static void resetMuteState(final Context context, final SharedPreferences preferences, final String source) {
        //Remove the mute time stamp variable
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("settings.timeStampNotificationsMuted");
        editor.apply();
        setNotificationsMuted(preferences, false);

        getAmazonService(context).recordUnmuteAllNotifications(source);
    }

    /**
     * Sound and vibration both default to enabled.
     */
    public static boolean isSoundEnabled(SharedPreferences preferences) {
        return preferences.getBoolean("settings.enableSound", true);
    }

    /**
     * Reports the change under the SOUND tracking value's name with "1" or "0".
     */
    public static void setSoundEnabled(ForzaApplication application, boolean enable) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.enableSound", enable);
        editor.apply();
        getAmazonService(application).recordChangeSetting(Value.SOUND.getValue(), enable ? "1" : "0" );
    }

    public static boolean isVibrationEnabled(SharedPreferences preferences) {
        return preferences.getBoolean("settings.enableVibrations", true);
    }

    public static void setVibrationEnabled(ForzaApplication application, boolean enable) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.enableVibrations", enable);
        editor.apply();
        getAmazonService(application).recordChangeSetting(Value.VIBRATION.getValue(), enable ? "1" : "0" );
    }

    /**
     * The key is "settings." plus the notification type's server name, so each notification type
     * keeps its own sound independently.
     */
    public static void setNotificationSound(SharedPreferences preferences, NotificationType notificationType, NotificationSound.NotificationSoundType soundType, String soundUri, String soundName) {
        SharedPreferences.Editor editor = preferences.edit();

        // The comma-separated form must stay in step with getNotificationSound: the name runs from
        // the first comma to the last, and the uri follows the last.
        if(soundType != NotificationSound.NotificationSoundType.USER_CUSTOM)
            editor.putString("settings." + notificationType.getServerTypeName(), soundType.getStatusString());
        else
            editor.putString("settings." + notificationType.getServerTypeName(), soundType.getStatusString() + "," + soundName + "," + soundUri);

        editor.apply();
    }

    /**
     * Returns a FORZA_DEFAULT sound with no name or uri for a null type or a never-set key.
     * Otherwise the stored status string decides the sound type.
     */
    public static NotificationSound getNotificationSound(SharedPreferences preferences, NotificationType type) {
        String statusString;
        NotificationSound returnType;

        if (type == null) { //Default when notification type is null
            returnType = new NotificationSound(type, NotificationSound.NotificationSoundType.FORZA_DEFAULT, null, null);
        } else {
            // The default argument makes a missing key read as the FORZA_DEFAULT status string
            // rather than null.
            statusString = preferences.getString("settings." + type.getServerTypeName(), NotificationSound.NotificationSoundType.FORZA_DEFAULT.getStatusString());

            // Any status string that contains the USER_CUSTOM status text, not only one that
            // starts with it, goes to the custom-sound branch below.
            if (statusString == null)
                returnType = new NotificationSound(type, NotificationSound.NotificationSoundType.FORZA_DEFAULT, null, null);
            else if (!statusString.contains(NotificationSound.NotificationSoundType.USER_CUSTOM.getStatusString()))
                returnType = new NotificationSound(type, NotificationSound.NotificationSoundType.getTypeFromString(statusString), null, null);
            else { //Custom sound
                // Whitespace around the commas is dropped. The name runs from the first comma to
                // the last, so a sound name that itself contains a comma stays whole; a value with
                // fewer than two commas throws StringIndexOutOfBoundsException.
                String[] statusArray = statusString.split("\\s*,\\s*");
                String name = statusString.substring(statusString.indexOf(',') + 1, statusString.lastIndexOf(',')).trim();
                // The first split element names the sound type and the last is the uri. Example:
                // with S the USER_CUSTOM status string, a stored "S,Goal horn,u" gives type from
                // "S", name "Goal horn" and uri "u".
                returnType = new NotificationSound(type, NotificationSound.NotificationSoundType.getTypeFromString(statusArray[0]), name, statusArray[statusArray.length - 1]);
            }
        }

        return returnType;
    }

    /**
     * Only checks presence. getVoterIdentity creates an identity when none exists, so this can be
     * false before the first vote and true after.
     */
    public static boolean hasVoterIdentity(SharedPreferences preferences) {
        return preferences.getString("settings.voterIdentity", null) != null;
    }

    public static void setVoterIdentity(SharedPreferences preferences, String voterIdentity) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("settings.voterIdentity", voterIdentity);
        editor.apply();
    }

    /**
     * Creates the identity lazily: the first call stores a random UUID string and later calls
     * return that same string. The new value is returned directly rather than re-read, so the
     * result does not depend on when apply finishes.
     */
    public static String getVoterIdentity(SharedPreferences preferences) {
        String identity = preferences.getString("settings.voterIdentity", null);
        if (identity == null) {
            UUID id = UUID.randomUUID();
            setVoterIdentity(preferences, id.toString());
            return id.toString();
        } else
            return identity;
    }

    /**
     * The vote time and approval period are plain ints; both read as 0 until stored.
     */
    public static void setPotmVoteTime(SharedPreferences preferences, int time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.potmVoteTime", time);
        editor.apply();
    }

    public static int getPotmVoteTime(SharedPreferences preferences) {
        return preferences.getInt("settings.potmVoteTime", 0);
    }

    /**
     * This availability flag and the approval one below both default to false.
     */
    public static void setPotmAvailable(SharedPreferences preferences, boolean available) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.potmAvailable", available);
        editor.apply();
    }

    public static boolean isPotmAvailable(SharedPreferences preferences) {
        return preferences.getBoolean("settings.potmAvailable", false);
    }

    public static void setApprovalVotePeriod(SharedPreferences preferences, int time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.approvalVotePeriod", time);
        editor.apply();
    }

    public static int getApprovalVotePeriod(SharedPreferences preferences) {
        return preferences.getInt("settings.approvalVotePeriod", 0);
    }

    public static boolean isApprovalAvailable(SharedPreferences preferences) {
        return preferences.getBoolean("settings.approvalAvailable", false);
    }

    public static void setApprovalAvailable(SharedPreferences preferences, boolean available) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.approvalAvailable", available);
        editor.apply();
    }

    /**
     * Reads the current history, adds the token and writes it back as one ";"-joined string. A
     * token already present is not added twice because the history is a set. Uses commit, which
     * writes to disk synchronously on the calling thread, unlike the apply used by most setters
     * here.
     */
    public static void addTokenToHistory(SharedPreferences preferences, String token) {
        Set<String> tokenHistory = getTokenHistory(preferences);
        tokenHistory.add(token);

        // Because getTokenHistory strips the "Nohistory" marker, rewriting the set here also drops
        // that marker from every existing entry.
        preferences.edit().putString("settings.tokenHistory", TextUtils.join(";", tokenHistory)).commit();
    }

    /**
     * Example: "a; Nohistoryb;a" loses its spaces to "a;Nohistoryb;a", splits into a, Nohistoryb
     * and a, and yields the ordered set [a, b]. An empty or missing value splits into no tokens
     * and gives an empty set.
     */
    public static Set<String> getTokenHistory(SharedPreferences preferences) {
        String tokenString = preferences.getString("settings.tokenHistory", "");

        Set<String> tokenSet;
        // LinkedHashSet keeps first-seen order, so the string that addTokenToHistory writes back
        // lists the tokens in the order they were stored.
        tokenSet = new LinkedHashSet<>();
        String[] tokens = TextUtils.split(tokenString.replaceAll(" ", ""), ";");
        for (String token : tokens) {
            tokenSet.add(stripNoHistoryMarker(token));
        }

        ForzaLogger.log("gcm", "Token history: " + tokenSet);
        return tokenSet;
    }

    /**
     * replaceFirst takes a regex, but this literal has no special characters, so the first
     * occurrence of that exact text is removed wherever it sits in the token.
     */
    private static String stripNoHistoryMarker(String token) {
        return token.replaceFirst("Nohistory", "");
    }

    /**
     * Whether embedded videos are available at all (default false) is kept apart from the user's
     * choice to show them (default true).
     */
    public static boolean isEmbeddedVideosAvailable(SharedPreferences preferences) {
        return preferences.getBoolean("settings.embeddedVideosAvailable", false);
    }

    public static void setEmbeddedVideosAvailable(SharedPreferences preferences, boolean available) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.embeddedVideosAvailable", available);
        editor.apply();
    }

    public static boolean isShowEmbeddedVideos(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showEmbeddedVideos", true);
    }

    /**
     * Writes the user's show choice under settings.showEmbeddedVideos, not under the availability
     * key, and reports it as "1" or "0".
     */
    public static void setShowEmbeddedVideos(ForzaApplication application, boolean available) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.showEmbeddedVideos", available);
        editor.apply();
        getAmazonService(application).recordChangeSetting("Show Embedded Videos", available ? "1" : "0");
    }

    /**
     * The match-info poll and key-players sections both default to visible.
     */
    public static boolean isShowMatchInfoPoll(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showMatchInfoPoll", true);
    }

    public static void setShowMatchInfoPoll(ForzaApplication application, boolean visible) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.showMatchInfoPoll", visible);
        editor.apply();
        getAmazonService(application).recordChangeSetting("Show Match Info Poll", visible ? "1" : "0");
    }

    public static boolean isShowKeyPlayers(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showKeyPlayers", true);
    }

    public static void setShowKeyPlayers(ForzaApplication application, boolean visible) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putBoolean("settings.showKeyPlayers", visible);
        editor.apply();
        getAmazonService(application).recordChangeSetting("Show Key Players", visible ? "1" : "0");
    }

    /**
     * Muted matches are one ";"-joined string of decimal ids, and a missing key means none are
     * muted. The lookup is an exact string match, so the id must be in the same decimal form, for
     * example "1234".
     */
    public static boolean isMatchMuted(SharedPreferences preferences, String id) {
        String mutedMatchesString = preferences.getString("settings.mutedMatches", null);
        if (mutedMatchesString == null)
            return false;

        Set<String> mutedMatches = new HashSet<>();
        Collections.addAll(mutedMatches, TextUtils.split(mutedMatchesString, ";"));

        return mutedMatches.contains(id);
    }

    /**
     * String.valueOf gives the same decimal form muteMatch stores, so 1234L matches the stored
     * "1234".
     */
    public static boolean isMatchMutedById(final SharedPreferences preferences, long matchId) {
        String id = String.valueOf(matchId);
        return SettingsHelper.isMatchMuted(preferences, id);
    }

    /**
     * Read-modify-write over the joined string: parse into a HashSet, add the id and rejoin.
     * Muting an id twice leaves a single entry, and the rewritten string follows HashSet iteration
     * order rather than the previous order.
     */
    public static void muteMatch(final Context context, final long matchId, final String source) {
        ForzaApplication application = (ForzaApplication)context.getApplicationContext();
        SharedPreferences preferences = application.getSettingsPreferences();

        String mutedMatchesString = preferences.getString("settings.mutedMatches", null);

        Set<String> mutedMatches = new HashSet<>();
        if (mutedMatchesString != null)
            Collections.addAll(mutedMatches, TextUtils.split(mutedMatchesString, ";"));

        mutedMatches.add(String.valueOf(matchId));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("settings.mutedMatches", TextUtils.join(";", mutedMatches));
        editor.apply();
        ForzaLogger.log("notmute", matchId + " " + preferences.getString("settings.mutedMatches", ""));
        // The analytics call takes an int, so the long match id is narrowed with a cast.
        getAmazonService(context).recordMuteMatch(source, (int)matchId);
    }

    /**
     * Returns before any analytics when nothing was ever muted. Otherwise the unmute is recorded
     * even if this id was not in the set. The preference is rewritten only when an id was actually
     * removed.
     */
    public static void unmuteMatch(final Context context, final long matchId, final String source) {
        ForzaApplication application = (ForzaApplication)context.getApplicationContext();
        SharedPreferences preferences = application.getSettingsPreferences();

        String mutedMatchesString = preferences.getString("settings.mutedMatches", null);

        Set<String> mutedMatches = new HashSet<>();
        if (mutedMatchesString == null)
            return;

        Collections.addAll(mutedMatches, TextUtils.split(mutedMatchesString, ";"));
        if (mutedMatches.remove(String.valueOf(matchId))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("settings.mutedMatches", TextUtils.join(";", mutedMatches));
            editor.apply();
        }

        getAmazonService(context).recordUnmuteMatch(source, (int)matchId);
    }

    /**
     * Stores the enum ordinal, so reordering MainActivity.MatchList changes which list a
     * previously stored value means.
     */
    public static void setLatestMatchList(final SharedPreferences preferences, final MainActivity.MatchList matchList) {
        preferences.edit().putInt("settings.latestMatchListOrdinal", matchList.ordinal()).apply();
    }

    /**
     * Returns the FAVOURITE_MATCHES ordinal until a list has been stored.
     */
    public static int getLatestMatchListOrdinal(final SharedPreferences preferences) {
        return preferences.getInt("settings.latestMatchListOrdinal", MainActivity.MatchList.FAVOURITE_MATCHES.ordinal());
    }

    /**
     * Each order carries the string resource used for its label.
     */
    public enum SortOrder {
        TIME(R.string.sortByTime), PRIORITY(R.string.sortByPriority);

        private int textResource;

        private SortOrder(int textResource) {
            this.textResource = textResource;
        }

        public int getTextResource() {
            return textResource;
        }
    }

    /**
     * Used only as the seed for the favourites order below. An ordinal outside SortOrder's range
     * throws ArrayIndexOutOfBoundsException from values().
     */
    private static SortOrder getLeagueSortOrder(SharedPreferences preferences) {
        int ordinal = preferences.getInt("settings.sortorder.leagues", SortOrder.PRIORITY.ordinal());
        return SortOrder.values()[ordinal];
    }

    /**
     * -1 marks a never-set favourites order. On the first read the league order, itself defaulting
     * to PRIORITY, is copied in and stored, so later reads return the same value even if the
     * league key changes afterwards.
     */
    public static SortOrder getFavouritesSortOrder(final ForzaApplication application) {
        SharedPreferences preferences = application.getSettingsPreferences();
        int ordinal = preferences.getInt("settings.sortorder.favourites", -1);
        if (ordinal == -1) {
            final SortOrder defaultOrder = getLeagueSortOrder(preferences);
            setFavouritesSortOrder(application, defaultOrder);
            return defaultOrder;
        } else
            return SortOrder.values()[ordinal];
    }

    public static void setFavouritesSortOrder(final ForzaApplication application, SortOrder sortOrder) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putInt("settings.sortorder.favourites", sortOrder.ordinal());
        editor.apply();
    }

    /**
     * Defaults to PRIORITY; stored by ordinal like the other sort orders.
     */
    public static SortOrder getAllMatchesSortOrder(SharedPreferences preferences) {
        int ordinal = preferences.getInt("settings.sortorder.all.matches", SortOrder.PRIORITY.ordinal());
        return SortOrder.values()[ordinal];
    }

    public static void setAllMatchesSortOrder(final ForzaApplication application, SortOrder sortOrder) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putInt("settings.sortorder.all.matches", sortOrder.ordinal());
        editor.apply();
    }

    /**
     * These marks only ever set their flag to true; nothing in this class sets them back to false.
     */
    public static void setHasUpgradedTo32(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.hasUpgradedTo32", true);
        editor.apply();
    }

    public static void setHasUpgradedTo33(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.hasUpgradedTo33", true);
        editor.apply();
    }

    public static void setHasUpgradedTo34(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.hasUpgradedTo34", true);
        editor.apply();
    }


    /**
     * Same ";"-joined pattern as the muted matches, keyed by the ad id's decimal string. Hiding an
     * ad that is already hidden leaves the stored set unchanged.
     */
    public static void hideAd(SharedPreferences preferences, Long adId) {
        String hiddenAdsString = preferences.getString("settings.hiddenAds", null);

        Set<String> hiddenAds = new HashSet<>();
        if (hiddenAdsString != null)
            Collections.addAll(hiddenAds, TextUtils.split(hiddenAdsString, ";"));

        hiddenAds.add(adId.toString());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("settings.hiddenAds", TextUtils.join(";", hiddenAds));
        editor.apply();
    }

    /**
     * Exact string lookup against the stored ids; a missing key means no ad is hidden.
     */
    public static boolean isAdHidden(SharedPreferences preferences, Long id) {
        String hiddenAdsString = preferences.getString("settings.hiddenAds", null);
        if (hiddenAdsString == null)
            return false;

        Set<String> hiddenAds = new HashSet<>();
        Collections.addAll(hiddenAds, TextUtils.split(hiddenAdsString, ";"));

        return hiddenAds.contains(id.toString());
    }

    /**
     * Pushes a refresh to the notification toggle widgets in two ways. First it calls onUpdate on
     * a new provider instance, only when widget ids are currently placed. Then it broadcasts the
     * standard APPWIDGET_UPDATE action with no target component or widget ids.
     */
    private static void refreshNotificationToggleWidgets(Context context) {
        if (context != null) {
            AppWidgetManager ww = AppWidgetManager.getInstance(context.getApplicationContext());
            int[] ids = ww.getAppWidgetIds(new ComponentName(context, NotificationToggleWidgetProvider.class));
            if (ids.length > 0) {
                new NotificationToggleWidgetProvider().onUpdate(context, ww, ids);
            }
        }
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        context.sendBroadcast(intent);
    }

    public static void setFollowedTeamsCount(SharedPreferences preferences, int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.followedTeamsCount", count);
        editor.apply();
    }

    /**
     * Each widget has its own key, "settings.widget." plus its id, and a widget that never stored
     * a time reads 0.
     */
    public static Long getWidgetTimestamp(SharedPreferences preferences, int widgetId) {
        return preferences.getLong("settings.widget." + widgetId, 0);
    }

    public static void setWidgetTimestamp(SharedPreferences preferences, int widgetId, long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("settings.widget." + widgetId, timeStamp);
        editor.apply();
    }

    public static void setPropertAppVersion(SharedPreferences preferences, int version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.propertAppVersion", version);
        editor.apply();
    }

    public static void setGooglePlayServicesDialogShown(SharedPreferences preferences, boolean b) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.googlePlayServicesDialogShown", b);
        editor.apply();
    }

    public static boolean isGooglePlayServicesDialogShown(SharedPreferences preferences) {
        return preferences.getBoolean("settings.googlePlayServicesDialogShown", false);
    }

    /**
     * Due only after the token has been sent and more than 8 whole hours have passed since the
     * last ping. toHours truncates, so 8 h 59 min counts as 8 and is not due. A never-stored ping
     * time of 0 makes the gap huge, so the first ping is due.
     */
    public static boolean shouldPingServer(final SharedPreferences preferences) {
        boolean shouldPing = false;
        boolean sentTokenToServer = isSentTokenToServer(preferences);
        ForzaLogger.log("GCM", "Should ping? Token sent: " + sentTokenToServer);
        if (sentTokenToServer) {
            long pingTime = preferences.getLong("settings.lastPingTime", 0);
            long millis = System.currentTimeMillis();
            long diff = millis - pingTime;
            long hoursDiff = TimeUnit.MILLISECONDS.toHours(diff);
            if (hoursDiff > 8) {
                shouldPing = true;
            }
        }
        return shouldPing;
    }

    /**
     * Stores the time shouldPingServer measures from; callers pass epoch milliseconds to match
     * System.currentTimeMillis there.
     */
    public static void setLastPingTime(SharedPreferences preferences, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("settings.lastPingTime", value);
        editor.apply();
    }

    /**
     * Unlike isMatchMuted, a missing key reads here as the empty string rather than null.
     */
    public static String getMutedMatchesString(SharedPreferences preferences) {
        return preferences.getString("settings.mutedMatches", "");
    }

    public static void setReviewableVersion(SharedPreferences preferences, int version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.reviewableVersion", version);
        editor.apply();
    }

    public static int getReviewableVersion(SharedPreferences preferences) {
        return preferences.getInt("settings.reviewableVersion", 0);
    }

    /**
     * Both user fractions read 0.0f until stored.
     */
    public static void setShowUserFraction(SharedPreferences preferences, float fraction) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("settings.showUserFraction", fraction);
        editor.apply();
    }

    public static float getShowUserFraction(SharedPreferences preferences) {
        return preferences.getFloat("settings.showUserFraction", 0.0f);
    }

    public static void setHttpsUserFraction(SharedPreferences preferences, float fraction) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("settings.httpsUserFraction", fraction);
        editor.apply();
    }

    public static float getHttpsUserFraction(SharedPreferences preferences) {
        return preferences.getFloat("settings.httpsUserFraction", 0.0f);
    }

    /**
     * Same ";"-joined id lookup as isMatchMuted, but over the hidden prematch questions key.
     */
    public static boolean isPrematchQuestionHidden(SharedPreferences preferences, long prematchQuestionId) {
        String mutedMatchesString = preferences.getString("settings.hiddenPrematchQuestions", null);
        if (mutedMatchesString == null)
            return false;

        Set<String> mutedMatches = new HashSet<>();
        Collections.addAll(mutedMatches, TextUtils.split(mutedMatchesString, ";"));

        return mutedMatches.contains(String.valueOf(prematchQuestionId));
    }

    /**
     * Adds the question id's decimal string to the joined set, the same way hideAd does for ads.
     */
    public static void hidePrematchQuestion(SharedPreferences preferences, Long id) {
        String hiddenPrematchQuestionsString = preferences.getString("settings.hiddenPrematchQuestions", null);

        Set<String> hiddenPrematchQuestions = new HashSet<>();
        if (hiddenPrematchQuestionsString != null)
            Collections.addAll(hiddenPrematchQuestions, TextUtils.split(hiddenPrematchQuestionsString, ";"));

        hiddenPrematchQuestions.add(id.toString());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("settings.hiddenPrematchQuestions", TextUtils.join(";", hiddenPrematchQuestions));
        editor.apply();
    }

    public static void setQuestionAvailable(SharedPreferences preferences, boolean available) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.questionAvailable", available);
        editor.apply();
    }

    public static boolean isQuestionAvailable(SharedPreferences prefs) {
        return prefs.getBoolean("settings.questionAvailable", false);
    }

    /**
     * Only ever sets the flag to true.
     */
    public static void setQuestionPushDone(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings.questionPush", true);
        editor.apply();
    }

    public static boolean isQuestionPushDone(SharedPreferences prefs) {
        return prefs.getBoolean("settings.questionPush", false);
    }

    /**
     * Defaults to the PRIO ordinal. The enum is indexed twice, once for the log and once for the
     * return value.
     */
    public static FavoriteFollowObjectsActivity.FavoriteSortOrder getFavoriteCompetitionsSortOrder(SharedPreferences preferences) {
        final int ordinal = preferences.getInt("settings.sortorder.fav.competitions", FavoriteFollowObjectsActivity.FavoriteSortOrder.PRIO.ordinal());
        ForzaLogger.log("sortorder", "GET: " + FavoriteFollowObjectsActivity.FavoriteSortOrder.values()[ordinal]);
        return FavoriteFollowObjectsActivity.FavoriteSortOrder.values()[ordinal];
    }

    /**
     * Stores the ordinal and reports a fixed label for each order. A constant without a case below
     * would be reported as the empty string.
     */
    public static void setFavoriteCompetitionsSortOrder(ForzaApplication application, FavoriteFollowObjectsActivity.FavoriteSortOrder value) {

        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putInt("settings.sortorder.fav.competitions", value.ordinal());
        editor.apply();

        String sortName = "";
        switch(value) {
            case PRIO:
                sortName = "Prio";
                break;
            case A_Z:
                sortName = "A-Z";
                break;
            case COUNTRY:
                sortName = "Country";
                break;
            case TIME:
                sortName = "Time";
                break;
        }
        getAmazonService(application).recordChangeSetting("Tournament Sort Order", sortName);
    }


    /**
     * Defaults to TIME, unlike the competitions order, which defaults to PRIO.
     */
    public static FavoriteFollowObjectsActivity.FavoriteSortOrder getFavoriteTeamsSortOrder(SharedPreferences preferences) {
        final int ordinal = preferences.getInt("settings.sortorder.fav.teams", FavoriteFollowObjectsActivity.FavoriteSortOrder.TIME.ordinal());
        return FavoriteFollowObjectsActivity.FavoriteSortOrder.values()[ordinal];
    }

    /**
     * Same label mapping as the competitions setter, recorded under a different setting name.
     */
    public static void setFavoriteTeamsSortOrder(ForzaApplication application, FavoriteFollowObjectsActivity.FavoriteSortOrder value) {
        SharedPreferences.Editor editor = application.getSettingsPreferences().edit();
        editor.putInt("settings.sortorder.fav.teams", value.ordinal());
        editor.apply();
        String sortName = "";
        switch(value) {
            case PRIO:
                sortName = "Prio";
                break;
            case A_Z:
                sortName = "A-Z";
                break;
            case COUNTRY:
                sortName = "Country";
                break;
            case TIME:
                sortName = "Time";
                break;
        }
        getAmazonService(application).recordChangeSetting("Team Sort Order", sortName);
    }

    public static boolean hasShownPriorityTip(SharedPreferences prefs) {
        return prefs.getBoolean("settings.hasShownPriorityTip", false);
    }

    public static void setPriorityTipShown(SharedPreferences prefs, boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings.hasShownPriorityTip", shown);
        editor.apply();
    }

    public static void setTimelineAds(SharedPreferences prefs, boolean hasAds) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings.timelineads", hasAds);
        editor.apply();
    }

    public static boolean isTimelineAds(SharedPreferences prefs) {
        // When Constants.USE_ALWAYS_SHOW_ADS_ON_GOALS is on, the stored timeline-ads value is
        // ignored and the always-show setting, which defaults to true, decides instead.
        if (Constants.USE_ALWAYS_SHOW_ADS_ON_GOALS)
            return SettingsHelper.isAlwaysShowAdsOnGoals(prefs); //Override timelineads setting when the flag is set
        else
            return prefs.getBoolean("settings.timelineads", false);
    }

    public static void setPropertAndroidVersion(SharedPreferences preferences, int androidVersion) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.propertAndroidVersion", androidVersion);
        editor.apply();
    }

    public static void setLastServerFlagCheck(SharedPreferences preferences, Long lastFlagCheck) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("settings.lastServerFlagCheck", lastFlagCheck);
        editor.apply();
    }

    /**
     * A null stage is stored as -1.
     */
    public static void setNikeHypervenomStage( SharedPreferences preferences, Integer stage ){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("settings.nikeHypervenomStage", stage!=null?stage:-1);
        editor.apply();
    }

    public static boolean hasThemesMovedFromAssets(SharedPreferences preferences) {
        return preferences.getBoolean("settings.themesMovedFromAssets", false);
    }

    public static void setThemesMovedFromAssets(SharedPreferences preferences, boolean moved) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settings.themesMovedFromAssets", moved);
        editor.apply();
    }

    /**
     * Returns null when no custom locale has been stored.
     */
    public static String getCustomLocale(SharedPreferences preferences) {
        return preferences.getString("settings.customLocale", null);
    }

    public static void setCustomLocale(SharedPreferences preferences, String customLocale) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("settings.customLocale", customLocale);
        editor.apply();
    }

    /**
     * Stores the server type names as a fresh set, so repeated types collapse to one entry and the
     * collection's order is not kept.
     */
    public static void setDefaultNotifications(SharedPreferences preferences, Collection<NotificationType> defaultNotifications) {
        SharedPreferences.Editor editor = preferences.edit();
        Set<String> defaultNotificationsStrings = new HashSet<>();
        for (NotificationType type : defaultNotifications) {
            defaultNotificationsStrings.add(type.getServerTypeName());
        }
        ForzaLogger.log("default", "put shared " + defaultNotificationsStrings.size());
        editor.putStringSet("settings.defaultNotifications", defaultNotificationsStrings);
        editor.apply();
    }

    /**
     * Passes a new Team, and team objects keep every stored type. The result is therefore every
     * recognised default type, or null if defaults were never stored.
     */
    public static Set<NotificationType> getDefaultNotifications(SharedPreferences preferences) {
        return getDefaultNotificationTypesFor(preferences, new Team());
    }

    /**
     * Returns null when defaults were never stored and an empty set when they were stored empty,
     * so callers can tell the two apart. Names that NotificationType.fromServerTypeName does not
     * recognise are dropped.
     */
    public static Set<NotificationType> getDefaultNotificationTypesFor(SharedPreferences preferences, IdObject object) {
        Set<NotificationType> defaultNotifications = new HashSet<>();
        Set<String> defaultNotificationStrings = preferences.getStringSet("settings.defaultNotifications", null);
        if (defaultNotificationStrings != null) {
            for (String s : defaultNotificationStrings) {
                NotificationType type = NotificationType.fromServerTypeName(s);
                // Team objects of either model keep every type. Any other object keeps only types
                // whose object type is null or "all", so a type with any other object type is
                // dropped for a non-team object.
                if (type != null && (Team.class.isInstance(object) || object instanceof se.velrivik.livescore.legacy.api.model.entities.Team || "all".equals(type.getObjectType() != null ? type.getObjectType() : "all"))) {
                    defaultNotifications.add(type);
                }
            }
            return defaultNotifications;
        } else { //defaultNotificationStrings == null, i.e. not set
            return null;
        }
    }

    /**
     * Moves one object's key into exactly one of the three status sets, removing it from the other
     * two. A null object makes this a no-op.
     */
    public static void setNotificationStatus(SharedPreferences preferences, IdObject object, NotificationStatus status) {
        if (object != null) {
            // Copies are taken because the sets are edited below instead of the instances
            // getStringSet returned. A set that was never stored stays null.
            Set<String> none = copyStringSet(preferences.getStringSet("settings.noneNotificationStatus", null));
            Set<String> def = copyStringSet(preferences.getStringSet("settings.defaultNotificationStatus", null));
            Set<String> customize = copyStringSet(preferences.getStringSet("settings.customizeNotificationStatus", null));
            Set<String> target = null;
            String prefKey = null;

            // each object can be in one of the three states only
            // either Notification.NONE, or Notification.DEFAULT or Notification.CUSTOMIZE. Therefore remove every other state for this object
            String objectKey = getNotificationKey(object);

            // The loops in each case only log the other sets' contents before the key is removed;
            // they change nothing.
            switch (status) {
                case NONE:
                    //remove keys in other two
                    if (def != null) {
                        for (String s : def) {
                            ForzaLogger.log("notstat", "REMOVE DEFAULT " + s);
                        }
                        def.remove(objectKey);
                    }
                    if (customize != null) {
                        for (String s : customize) {
                            ForzaLogger.log("notstat", "REMOVE CUSTOMIZE " + s);
                        }
                        customize.remove(objectKey);
                    }
                    target = none;
                    prefKey = "settings.noneNotificationStatus";
                    break;
                case DEFAULT:
                    //remove keys in other two
                    if (none != null) {
                        for (String s : none) {
                            ForzaLogger.log("notstat", "REMOVE NONE " + s);
                        }
                        none.remove(objectKey);
                    }
                    if (customize != null) {
                        for (String s : customize) {
                            ForzaLogger.log("notstat", "REMOVE CUSTOMIZE " + s);
                        }
                        customize.remove(objectKey);
                    }
                    target = def;
                    prefKey = "settings.defaultNotificationStatus";
                    break;
                case CUSTOMIZE:
                    //remove keys in other two
                    if (none != null) {
                        for (String s : none) {
                            ForzaLogger.log("notstat", "REMOVE NONE " + s);
                        }
                        none.remove(objectKey);
                    }
                    if (def != null) {
                        for (String s : def) {
                            ForzaLogger.log("notstat", "REMOVE DEFAULT " + s);
                        }
                        def.remove(objectKey);
                    }
                    target = customize;
                    prefKey = "settings.customizeNotificationStatus";
                    break;
            }

            // The target set is null when its key was never stored, so a new set starts out
            // holding just this object's key.
            if (target == null) {
                target= new HashSet<String>();
            }
            target.add(objectKey);
            for (String s : target) {
                ForzaLogger.log("notstat", "ADD " + prefKey+s);
            }
            // All stored sets are written through one editor, the target set last.
            SharedPreferences.Editor editor = preferences.edit();
            if (none != null) editor.putStringSet("settings.noneNotificationStatus", none);
            if (def != null) editor.putStringSet("settings.defaultNotificationStatus", def);
            if (customize != null) editor.putStringSet("settings.customizeNotificationStatus", customize);
            // target is the same instance as the matching none, def or customize copy when that
            // copy existed, so this put writes identical content. When it did not exist, this is
            // the only put for prefKey.
            editor.putStringSet(prefKey, target).apply();
        }
    }

    /**
     * Returns a mutable HashSet copy, or null for null, so callers keep "never stored" distinct
     * from "empty".
     */
    private static Set<String> copyStringSet(Set<String> set) {
        return set != null ? new HashSet<String>(set) : null;
    }

    /**
     * Builds "<type code>:<id>"; for example, a type code of 3 and id 42 give "3:42".
     * getObjectTypeFromKey and getObjectIdFromKey split such a key back into its parts.
     */
    public static String getNotificationKey(IdObject object) {
        // The legacy entities (team, competition, older match) take the older map's codes, which are the same numbers.
        long type = object instanceof se.velrivik.livescore.model.remote.IdObject ? IdObjectType.getObjectType((se.velrivik.livescore.model.remote.IdObject) object)
                : se.velrivik.livescore.model.remote.old_entities.IdObjectType.getObjectType(object);
        return type + ":" + Long.toString(object.getId());
    }

    /**
     * Second half of a notification key: "3:42" gives 42. A key with no colon throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static long getObjectIdFromKey(String key) {
        String[] keyParts = TextUtils.split(key, ":");
        return Long.parseLong(keyParts[1]);
    }


    /**
     * First half of the same split: "3:42" gives 3.
     */
    public static long getObjectTypeFromKey(String key) {
        String[] keyParts = TextUtils.split(key, ":");
        return Long.parseLong(keyParts[0]);
    }

    /**
     * Checks NONE, then DEFAULT, then CUSTOMIZE and returns the first set holding the key. A null
     * object, or a key in none of the sets, counts as NONE. setNotificationStatus keeps each key
     * in only one set, so the order matters only for sets written some other way.
     */
    public static NotificationStatus getNotificationStatus(SharedPreferences preferences, IdObject object) {
        if (object == null) return NotificationStatus.NONE;

        final String key = getNotificationKey(object);

        Set<String> none = preferences.getStringSet("settings.noneNotificationStatus", null);
        if (none != null && none.contains(key)) return NotificationStatus.NONE;

        Set<String> def = preferences.getStringSet("settings.defaultNotificationStatus", null);
        if (def != null && def.contains(key)) return NotificationStatus.DEFAULT;

        Set<String> customize = preferences.getStringSet("settings.customizeNotificationStatus", null);
        if (customize != null && customize.contains(key)) return NotificationStatus.CUSTOMIZE;

        return NotificationStatus.NONE;
    }

    /**
     * Returns a copy the caller may change, or null when the set was never stored.
     */
    public static Set<String> getDefaultNotificationStatuses(SharedPreferences preferences) {
        Set<String> ss = preferences.getStringSet("settings.defaultNotificationStatus", null);
        return (ss != null) ? new HashSet<String>(ss): null;
    }


    public static void setHasUpgradedTo35(SharedPreferences preferences) {
        preferences.edit().putBoolean("settings.hasUpgradedTo35", true).apply();
    }

    /**
     * Shown by default; the getter below falls back to true.
     */
    public static void setShowCompetitionHeaderMatchlist(ForzaApplication application, boolean show) {
        application.getSettingsPreferences().edit().putBoolean("settings.showCompetitionHeaderMatchlist", show).apply();
        getAmazonService(application).recordChangeSetting("Show Tournament Section Header", show ? "1" : "0");
    }

    public static boolean isShowCompetitionHeaderMatchlist(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showCompetitionHeaderMatchlist", true);
    }



    /**
     * Reads the int key settings.appLanguage. It is true only for a stored ordinal that is
     * non-zero and at or above AppLanguage.ESTONIAN's ordinal, so a missing key, 0 or any lower
     * ordinal gives false.
     */
    public static boolean isAppLanguageOverridden(SharedPreferences preferences) {
        int languageOrdinal = preferences.getInt("settings.appLanguage", 0);
        return languageOrdinal == 0 || languageOrdinal < AppLanguage.ESTONIAN.ordinal() ? false : true;
    }

    /**
     * Stores the language's locale string rather than its ordinal, so reordering AppLanguage does
     * not change a stored choice.
     */
    public static void setAppLanguage(SharedPreferences preferences, AppLanguage locale) {
        preferences.edit().putString("settings.appLanguageString", locale.getLocale()).apply();
    }

    /**
     * A missing string and one AppLanguage.fromLocale does not recognise both fall back to
     * SYSTEM_DEFAULT, so this never returns null.
     */
    public static AppLanguage getAppLanguage(SharedPreferences preferences) {
        String localeString = preferences.getString("settings.appLanguageString", null);

        AppLanguage language;
        if (localeString == null)
            language = AppLanguage.SYSTEM_DEFAULT;
        else {
            language = AppLanguage.fromLocale(localeString);
            ForzaLogger.log("langz", "from locale: " +localeString + " " + language);
            if (language == null)
                language = AppLanguage.SYSTEM_DEFAULT;
        }
        return language;
    }


    public static void setSentTokenToServer(SharedPreferences preferences, boolean hasSentToken) {
        preferences.edit().putBoolean("settings.sentTokenToServer", hasSentToken).apply();
    }

    /**
     * Gates shouldPingServer: no ping is due until this is true.
     */
    public static boolean isSentTokenToServer(SharedPreferences preferences) {
        return preferences.getBoolean("settings.sentTokenToServer", false);
    }

    public static void setAlwaysShowAdsOnGoals(SharedPreferences preferences, boolean alwaysShow) {
        preferences.edit().putBoolean("settings.alwaysShowAdsOnGoals", alwaysShow).apply();
    }

    /**
     * Defaults to true. isTimelineAds uses it in place of the timeline-ads key while the constant
     * flag is on.
     */
    public static boolean isAlwaysShowAdsOnGoals(SharedPreferences preferences) {
        return preferences.getBoolean("settings.alwaysShowAdsOnGoals", true);
    }


    public static void setThemeTakeoverIdent(SharedPreferences preferences, String t) {
        preferences.edit().putString("settings.themeTakeoverIdent", t).apply();
    }

    /**
     * Returns null when no takeover ident has been stored.
     */
    public static String getThemeTakeoverIdent(SharedPreferences preferences) {
        return preferences.getString("settings.themeTakeoverIdent", null);
    }


    /**
     * TV listings are shown by default; whether any exist is the separate hasTVListings flag,
     * default false.
     */
    public static boolean isShowTvListings(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showTVListings", true);
    }

    public static void setShowTvListings(ForzaApplication application, boolean visible) {
        application.getSettingsPreferences().edit().putBoolean("settings.showTVListings", visible).apply();
        getAmazonService(application).recordChangeSetting("Show Tv Listings", visible ? "1" : "0");

    }

    public static void setHasTvListings(SharedPreferences prefs, boolean hasTvListings) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings.hasTVListings", hasTvListings);
        editor.apply();
    }

    public static boolean hasTvListings(SharedPreferences prefs) {
        return prefs.getBoolean("settings.hasTVListings", false);
    }


    //instanceId
    public static void setInstanceIdGcmToken(Context context, String instanceIdGcmToken) {
        ((ForzaApplication) context.getApplicationContext()).getGcmPreferences().edit().putString("instanceid_gcm_token",instanceIdGcmToken).apply();
    }

    /**
     * The instance id token lives in the application's separate GCM preferences under an
     * unprefixed key, not in the settings preferences. It reads null until setInstanceIdGcmToken
     * stores one.
     */
    public static String getInstanceIdGcmToken(Context context) {
        return ((ForzaApplication)context.getApplicationContext()).getGcmPreferences().getString("instanceid_gcm_token", null);
    }

    public static void setShowPhotosInTheApp(ForzaApplication forzaApplication, boolean show) {
        forzaApplication.getSettingsPreferences().edit().putBoolean("settings.showPhotosInTheApp", show).apply();
        getAmazonService(forzaApplication).recordChangeSetting("Show Photos", show ? "1" : "0");

    }

    /**
     * Photos are shown by default.
     */
    public static boolean isShowPhotosInTheApp(SharedPreferences prefs) {
        return prefs.getBoolean("settings.showPhotosInTheApp", true);
    }


    public static void setLastCheckedGcmTokenChanged(SharedPreferences prefs, Date date) {
        prefs.edit().putLong("settings.lastCheckedGcmTokenChanged", date.getTime()).apply();
    }

    /**
     * Due after more than 24 whole hours since the last recorded check. With none recorded the
     * epoch is used, so the first call is due. A gap of 24 h 30 min truncates to 24 and is not
     * due.
     */
    public static boolean isGcmTokenChangeCheckDue(SharedPreferences prefs) {
        long lastCheckedGcmTokenChangeTime = prefs.getLong("settings.lastCheckedGcmTokenChanged", 0);
        long diff = (new Date()).getTime() - lastCheckedGcmTokenChangeTime;
        long hoursDiff = TimeUnit.MILLISECONDS.toHours(diff);
        return hoursDiff > 24;
    }

    /**
     * The event-visibility toggles here and below all default to true and, unlike the toggles
     * above, record nothing to analytics.
     */
    public static boolean isShowMissedGoalEvents(final SharedPreferences preferences) {
        return preferences.getBoolean("settings.showMissedGoalEvents", true);
    }

    public static void setShowMissedGoalEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showMissedGoalEvents", show);
        edit.apply();
    }

    public static boolean isShowInjuryEvents(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showInjuryEvents", true);
    }

    public static void setShowInjuryEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showInjuryEvents", show);
        edit.apply();
    }

    public static boolean isShowSubstitutionsEvents(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showSubstitutionsEvents", true);
    }

    public static void setShowSubstitutionsEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showSubstitutionsEvents", show);
        edit.apply();
    }

     public static boolean isShowPenaltyEvents(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showPenaltyEvents", true);
    }

    public static void setShowPenaltyEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showPenaltyEvents", show);
        edit.apply();
    }

    public static boolean isShowYellowCardEvents(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showYellowCardEvents", true);
    }

    public static void setShowYellowCardEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showYellowCardEvents", show);
        edit.apply();
    }

    public static boolean isShowRedCardEvents(SharedPreferences preferences) {
        return preferences.getBoolean("settings.showRedCardEvents", true);
    }

    public static void setShowRedCardEvents(SharedPreferences preferences, boolean show) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("settings.showRedCardEvents", show);
        edit.apply();
    }

    /**
     * Before writing the current key, removes the two unprefixed older keys if they exist. All
     * three changes go through the same editor, which is applied after each step.
     */
    public static void setSetupGuideCompleted(SharedPreferences preferences, boolean completed) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (preferences.contains("detupGuideCompleted")) {
            editor.remove("detupGuideCompleted");
            editor.apply();
        }
        if (preferences.contains("setupGuideCompleted")) {
            editor.remove("setupGuideCompleted");
            editor.apply();
        }
        editor.putBoolean("settings.setupGuideCompleted", completed).apply();
    }

    /**
     * Migrates on read: if an older unprefixed key exists, its value is taken, the key removed,
     * and setSetupGuideCompleted stores the value under settings.setupGuideCompleted. Example: an
     * older "setupGuideCompleted" of true returns true and leaves only the prefixed key, set to
     * true. Otherwise the prefixed key is read, defaulting to false.
     */
    public static boolean isSetupGuideCompleted(SharedPreferences preferences) {
        final SharedPreferences.Editor editor = preferences.edit();
        boolean completed;
        // "detupGuideCompleted" is checked first, so if both older keys exist its value wins, and
        // setSetupGuideCompleted then removes the other one.
        if (preferences.contains("detupGuideCompleted")) {
            completed = preferences.getBoolean("detupGuideCompleted", false);
            editor.remove("detupGuideCompleted");
            editor.apply();
            setSetupGuideCompleted(preferences, completed);
        } else if (preferences.contains("setupGuideCompleted")) {
            completed = preferences.getBoolean("setupGuideCompleted", false);
            editor.remove("setupGuideCompleted");
            editor.apply();
            setSetupGuideCompleted(preferences, completed);
        } else {
            completed = preferences.getBoolean("settings.setupGuideCompleted", false);
        }
        return completed;
    }

    public static void setSetupGuideAbTestGroup(SharedPreferences preferences, int abTestGroup) {
        preferences.edit().putInt("settings.setupGuideAbTestGroup", abTestGroup).apply();
    }

    /**
     * Reads -1 when no test group has been assigned.
     */
    public static int getSetupGuideAbTestGroup(SharedPreferences preferences) {
        return preferences.getInt("settings.setupGuideAbTestGroup", -1);
    }

    public static void setServerFlagCheckReset(SharedPreferences preferences, boolean isReset) {
        preferences.edit().putBoolean("settings.serverFlagCheckReset", isReset).apply();
    }

    public static boolean isServerFlagCheckReset(SharedPreferences preferences) {
        return preferences.getBoolean("settings.serverFlagCheckReset", false);
    }

    public static String getAndroidAdvertisingId(SharedPreferences preferences) {
        return preferences.getString("settings.androidAdvertisingId", null);
    }

    /**
     * Uses commit, writing synchronously, unlike most setters here.
     */
    public static void setAndroidAdvertisingId(SharedPreferences preferences, String advertisingId) {
        preferences.edit().putString("settings.androidAdvertisingId", advertisingId).commit();
    }

    public static void setSignupDate(Context context, Date signupDate) {
        ForzaApplication application = (ForzaApplication)context.getApplicationContext();
        application.getSettingsPreferences().edit().putLong("settings.signupDate", signupDate.getTime()).apply();
        ForzaLogger.log("signupdate", "SET: " + signupDate);
    }

    /**
     * contains is checked first so a missing value gives null rather than a date at the epoch.
     */
    public static Date getSignupDate(Context context) {
        ForzaApplication application = (ForzaApplication)context.getApplicationContext();
        SharedPreferences preferences = application.getSettingsPreferences();

        if (!preferences.contains("settings.signupDate")) {
            return null;
        }
        ForzaLogger.log("signupdate", "GET: " + new Date(preferences.getLong("settings.signupDate", 0)));
        return new Date(preferences.getLong("settings.signupDate", 0));
    }

    public static void setCustomAppId(SharedPreferences preferences, int customAppId) {
        preferences.edit().putInt("settings.customAppId", customAppId).apply();
    }

    /**
     * Reads -1 when no custom app id has been stored.
     */
    public static int getCustomAppId(SharedPreferences preferences) {
        return preferences.getInt("settings.customAppId", -1);
    }

    public static String getUserId(SharedPreferences preferences) {
        return preferences.getString("settings.userId", null);
    }

    public static void setUserId(SharedPreferences preferences, String userId) {
        preferences.edit().putString("settings.userId", userId).apply();
    }

    /**
     * Unlike most keys here, this one has no "settings." prefix.
     */
    public static boolean hasDoneServerFetch(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("hasDoneServerFetch", false);
    }

    public static void setHasDoneServerFetch(SharedPreferences sharedPreferences, boolean done) {
        ForzaLogger.log("startuploading", "DONE: " + done);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("hasDoneServerFetch", done);
        edit.apply();
    }

    /**
     * Only a Swedish default locale ("sv", compared case-insensitively) reads the stored choice,
     * which itself defaults to ENGLISH. Any other locale gets ENGLISH whatever is stored.
     */
    public static TeamNewsLanguage getTeamNewsLanguage(SharedPreferences sharedPreferences) {
        String currentLanguage = Locale.getDefault().getLanguage();

        return (!currentLanguage.equalsIgnoreCase("sv")) ? TeamNewsLanguage.ENGLISH : TeamNewsLanguage.fromRemoteName(sharedPreferences.getString("settings.teamNewsLanguage", TeamNewsLanguage.ENGLISH.getRemoteName()));
    }

    public static void setTeamNewsLanguage(ForzaApplication forzaApplication, TeamNewsLanguage language) {
        forzaApplication.getSettingsPreferences().edit().putString("settings.teamNewsLanguage", language.getRemoteName()).apply();
        forzaApplication.getAmazonService().recordChangeSetting("Team News Language", language.getRemoteName());
    }

    public static void setNotificationsOneTimeSynced(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean("settings.notifications_one_time_synced", true).apply();
    }

    public static boolean isNotificationsOneTimeSynced(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("settings.notifications_one_time_synced", false);
    }

    public static boolean isSkipProtectedAppsMessage(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("settings.skipProtectedAppsMessage", false);
    }

    public static void setSkipProtectedAppsMessage(SharedPreferences sharedPreferences, boolean skip) {
        sharedPreferences.edit().putBoolean("settings.skipProtectedAppsMessage", skip).apply();
    }

    /**
     * Not a pure check: when more than 7 days (604,800,000 ms) have passed, it stores now as the
     * last check and returns true, so a second call right after returns false. A never-stored time
     * of 0 makes the first call true.
     */
    public static boolean shouldCheckNewStandardTheme(SharedPreferences sharedPreferences) {
        Date now = new Date();
        long lastCheckedAt = sharedPreferences.getLong("settings.lastCheckedNewStandardThemeAt", 0);
        ForzaLogger.log("lastchecked", (now.getTime()-lastCheckedAt)/1000 + " " + TimeUnit.DAYS.toMillis(7)/1000);
        if (now.getTime() - lastCheckedAt > TimeUnit.DAYS.toMillis(7)) {
            //One week since last check
            sharedPreferences.edit().putLong("settings.lastCheckedNewStandardThemeAt", now.getTime()).apply();
            return true;
        }
        return false;
    }

    public static void setLastTimeClosedNoConnectionMessage(SharedPreferences sharedPreferences, Date now) {
        sharedPreferences.edit().putLong("lastTimeClosedNoConnectionMessage", now.getTime()).apply();
    }

    /**
     * Returns a date at the epoch, not null, when the message was never closed.
     */
    public static Date getLastTimeClosedNoConnectionMessage(SharedPreferences sharedPreferences) {
        return new Date(sharedPreferences.getLong("lastTimeClosedNoConnectionMessage", 0));
    }

    /**
     * Tri-state: null means not yet determined, told apart from false by contains.
     * clearTlsv12Supported puts it back to null.
     */
    public static Boolean getTlsv12Supported(SharedPreferences sharedPreferences) {
        if (sharedPreferences.contains("settings.tlsv12Supported")) {
            return sharedPreferences.getBoolean("settings.tlsv12Supported", false);
        } else {
            return null;
        }
    }

    public static void setTlsv12Supported(SharedPreferences sharedPreferences, Boolean bool) {
        sharedPreferences.edit().putBoolean("settings.tlsv12Supported", bool).apply();
    }

    public static void clearTlsv12Supported(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("settings.tlsv12Supported").apply();
    }

    public static void setHasPendingSubscriptionUpdate(SharedPreferences sharedPreferences, boolean pending) {
        sharedPreferences.edit().putBoolean("hasPendingSubscriptionUpdate", pending).apply();
    }

    /**
     * Boxed return type, but never null, since getBoolean supplies false for a missing key.
     */
    public static Boolean hasPendingSubscriptionUpdate(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("hasPendingSubscriptionUpdate", false);
    }

    public static void setSeenNewTeamPagePopup(SharedPreferences sharedPreferences, boolean bool) {
        sharedPreferences.edit().putBoolean("settings.seenNewTeamPagePopup", bool).apply();
    }

    /**
     * Adds the id's decimal string to the stored set, then removes the key and writes the set back
     * in two separate applies.
     */
    public static void addReadPromotionId(SharedPreferences sharedPreferences, Long promotionId) {
        Set<String> s = sharedPreferences.getStringSet("settings.readPromotionIds", new HashSet<String>());
        s.add(promotionId.toString());
        sharedPreferences.edit().remove("settings.readPromotionIds").apply();
        sharedPreferences.edit().putStringSet("settings.readPromotionIds", s).apply();
    }

    /**
     * Parses each stored string back to a Long; a missing key gives an empty set. A non-numeric
     * entry throws NumberFormatException.
     */
    public static Set<Long> getReadPromotionIds(SharedPreferences sharedPreferences) {
        Set<String> s = sharedPreferences.getStringSet("settings.readPromotionIds", new HashSet<String>());
        Set<Long> longs = new HashSet<>();
        for (String str : s) {
            longs.add(Long.valueOf(str));
        }
        return longs;
    }

    public static void clearReadPromotionIds(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove("settings.readPromotionIds").apply();
    }


    /**
     * Defaults to true until set.
     */
    public static boolean hasPromotionNotification(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean("settings.hasPromotionNotification", true);
    }

    public static void setHasPromotionNotification(SharedPreferences sharedPreferences, boolean has) {
        sharedPreferences.edit().putBoolean("settings.hasPromotionNotification", has).apply();
    }

    /** When the daily app launch was last recorded (common/AmazonHelper); never: the epoch, so the first launch counts. */
    public static Date getLastAppLaunch(SharedPreferences preferences) {
        return new Date(preferences.getLong("settings.lastAppLaunch", 0));
    }

    public static void setLastAppLaunch(SharedPreferences preferences, Date date) {
        preferences.edit().putLong("settings.lastAppLaunch", date.getTime()).apply();
    }

    /** The "auto-set world cup" flag SetupActivity sets when its guide opens ("settings.hasAutoSetWorldCup"); nothing reads it back. */
    public static void setHasAutoSetWorldCup(SharedPreferences preferences, boolean hasAutoSet) {
        preferences.edit().putBoolean("settings.hasAutoSetWorldCup", hasAutoSet).apply();
    }
}
