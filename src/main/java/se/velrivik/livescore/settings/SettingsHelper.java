/*
 * Reads and writes the app's user settings and one-off flags as static helpers over
 * SharedPreferences. Most calls take the preferences object directly, while some take a Context or
 * the application object and fetch its preferences from there, and several also report the change
 * to the analytics service. Every write goes through apply, so the in-memory value changes at once
 * and the disk write follows in the background. Muted and flagged matches each live in one
 * ';'-joined string, presented promotions in a string set, notification sounds in comma-joined
 * strings, and the push token in its own "gcm" preferences file. Each key's default lives only in
 * its getter.
 */
package se.velrivik.livescore.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.settings.NotificationSound;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.notifications.core.NotificationType;
import se.velrivik.livescore.utils.android.SharedPreferencesUtil;
import se.velrivik.livescore.utils.tracking.Value;

@Deprecated
public class SettingsHelper {

    /**
     * Defaults to false, so limit-ad-tracking reads as off until something stores the key; nothing
     * in this class writes it.
     */
    @Deprecated
    public static boolean isLimitAdTracking(SharedPreferences settings) {
        return settings.getBoolean("settings.limitAdTracking", false);
    }

    public static boolean isMatchMuted(SharedPreferences settings, String matchId) {

        // Muted matches are one string of decimal ids joined by ';', for example "12;345". When no
        // string is stored, nothing is muted.
        String rawSet = settings.getString("settings.mutedMatches", null);
        if (rawSet == null) {
            return false;
        }

        Set<String> mutedSet = new HashSet<>();
        // Splitting into a set makes the check an exact id match, so "12" is not found inside
        // "123". An empty stored string splits into no ids.
        Collections.addAll(mutedSet, TextUtils.split(rawSet, ";"));

        return mutedSet.contains(matchId);

    }

    /**
     * Both media toggles, embedded videos and photos, default to true, so they stay on until
     * switched off.
     */
    public static boolean isShowEmbeddedVideos(SharedPreferences settings) {
        return settings.getBoolean("settings.showEmbeddedVideos", true);
    }

    public static boolean isShowPhotosInTheApp(SharedPreferences settings) {
        return settings.getBoolean("settings.showPhotosInTheApp", true);
    }

    public static void muteMatch(Context context, long matchId, String matchName) {

        // The application context must be the app's own application class, or this cast throws
        // ClassCastException.
        SharedPreferences settings = ((ForzaApplication) context.getApplicationContext()).getSettings();
        String rawSet = settings.getString("settings.mutedMatches", null);

        // The set is rebuilt from the string on every call, and HashSet keeps no order. Muting 56
        // over "12;34" stores the three ids in any order, and muting an id that is already muted
        // adds no duplicate.
        Set<String> mutedSet = new HashSet<>();
        if (rawSet != null)
            Collections.addAll(mutedSet, TextUtils.split(rawSet, ";"));

        mutedSet.add(String.valueOf(matchId));

        Editor editor = settings.edit();
        editor.putString("settings.mutedMatches", TextUtils.join(";", mutedSet));
        editor.apply();
        // apply updates the in-memory preferences at once, so this read-back already shows the new
        // string even while the disk write is still pending.
        ForzaLogger.logDebugWithTag("notmute", matchId + " " + settings.getString("settings.mutedMatches", ""));
        // The mute is recorded with the match name even when the id was already in the set.
        getAmazonService(context).recordMuteMatch(matchName, (int) matchId);
    }

    /**
     * A null locale removes the key, as putString does with null, so getCustomLocale returns null
     * again afterwards.
     */
    public static void setCustomLocale(SharedPreferences settings, String locale) {
        Editor editor = settings.edit();
        editor.putString("settings.customLocale", locale);
        editor.apply();
    }

    /**
     * Notifications and secondary notifications both default to enabled; their setters write
     * through the application object's preferences.
     */
    public static boolean isNotificationsEnabled(SharedPreferences settings) {
        return settings.getBoolean("settings.enableNotifications", true);
    }

    public static void setNotificationsEnabled(ForzaApplication application, boolean enabled) {
        application.getSettings().edit().putBoolean("settings.enableNotifications", enabled).apply();
    }

    public static boolean isSecondaryNotificationsEnabled(SharedPreferences settings) {
        return settings.getBoolean("settings.enableSecondaryNotifications", true);
    }

    public static void setSecondaryNotificationsEnabled(ForzaApplication application, boolean enabled) {
        application.getSettings().edit().putBoolean("settings.enableSecondaryNotifications", enabled).apply();
    }

    /**
     * Writes the flag first, then reports it to analytics as "1" or "0" under the sound setting's
     * name. setVibrationsEnabled follows the same order.
     */
    public static void setSoundEnabled(ForzaApplication application, boolean soundEnabled) {

        SharedPreferences settings = application.getSettings();

        Editor editor = settings.edit();
        editor.putBoolean("settings.enableSound", soundEnabled);
        editor.apply();

        String v = soundEnabled ? "1" : "0";
        getAmazonService(application).recordChangeSetting(Value.SOUND.getValue(), v);
    }

    public static void setVibrationsEnabled(ForzaApplication application, boolean vibrationsEnabled) {
        SharedPreferences settings = application.getSettings();

        Editor editor = settings.edit();
        editor.putBoolean("settings.enableVibrations", vibrationsEnabled);
        editor.apply();

        String v = vibrationsEnabled ? "1" : "0";
        getAmazonService(application).recordChangeSetting(Value.VIBRATION.getValue(), v);
    }

    public static void setGooglePlayServicesDialogShown(SharedPreferences settings, boolean googleShown) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.googlePlayServicesDialogShown", googleShown);
        editor.apply();
    }

    /**
     * putLong unboxes the Long, so a null value throws NullPointerException before anything is
     * written.
     */
    public static void setLastServerFlagCheck(SharedPreferences settings, Long lastServerFlagCheck) {
        Editor editor = settings.edit();
        editor.putLong("settings.lastServerFlagCheck", lastServerFlagCheck);
        editor.apply();
    }

    /**
     * Kept as epoch milliseconds, which getLastTimeClosedNoConnectionMessage turns back into a
     * Date.
     */
    public static void setLastTimeClosedNoConnectionMessage(SharedPreferences settings, Date date) {
        settings.edit().putLong("settings.lastTimeClosedNoConnectionMessage", date.getTime()).apply();
    }

    public static void setMigratedThemeAssets(SharedPreferences settings, boolean migrated) {
        settings.edit().putBoolean("settings.migratedThemeAssets", migrated).apply();
    }

    public static void setThemesMovedFromAssets(SharedPreferences settings, boolean moved) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.themesMovedFromAssets", moved);
        editor.apply();
    }

    public static void setPropertAndroidVersion(SharedPreferences settings, int androidVersion) {
        Editor editor = settings.edit();
        editor.putInt("settings.propertAndroidVersion", androidVersion);
        editor.apply();
    }

    public static void setPropertAppVersion(SharedPreferences settings, int appVersion) {
        Editor editor = settings.edit();
        editor.putInt("settings.propertAppVersion", appVersion);
        editor.apply();
    }

    public static void setServerFlagCheckReset(SharedPreferences settings, boolean reset) {
        settings.edit().putBoolean("settings.serverFlagCheckReset", reset).apply();
    }

    /**
     * Unlike the other analytics setters, the caller passes the analytics service in; the change
     * is recorded as "1" or "0".
     */
    public static void setShowEmbeddedVideos(SharedPreferences settings, AmazonService amazonService, boolean value) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showEmbeddedVideos", value);
        editor.apply();
        String v = value ? "1" : "0";
        amazonService.recordChangeSetting("Show Embedded Videos", v);
    }

    /**
     * The six match-event toggles (injury, missed goal, penalty, red card, substitution, yellow
     * card) each have their own key, and all of them default to true in their getters.
     */
    public static void setShowInjuryEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showInjuryEvents", show);
        editor.apply();
    }

    public static void setShowLanguageChangedMessage(SharedPreferences settings, boolean enabled) {
        settings.edit().putBoolean("settings.showLanguageChangedMessage", enabled).apply();
    }

    public static void setShowMissedGoalEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showMissedGoalEvents", show);
        editor.apply();
    }

    public static void setShowPenaltyEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showPenaltyEvents", show);
        editor.apply();
    }

    public static void setShowRedCardEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showRedCardEvents", show);
        editor.apply();
    }

    public static void setShowSubstitutionsEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showSubstitutionsEvents", show);
        editor.apply();
    }

    public static void setShowYellowCardEvents(SharedPreferences settings, boolean show) {
        Editor editor = settings.edit();
        editor.putBoolean("settings.showYellowCardEvents", show);
        editor.apply();
    }

    public static void setShowPhotosInTheApp(ForzaApplication application, boolean show) {
        application.getSettings().edit().putBoolean("settings.showPhotosInTheApp", show).apply();

        String v = show ? "1" : "0";
        getAmazonService(application).recordChangeSetting("Show Photos", v);
    }

    /**
     * Stores the interval as given and records it to analytics as its decimal text;
     * getUpdateInterval and the two methods that call it read it back.
     */
    public static void setUpdateInterval(ForzaApplication application, int updateInterval) {
        SharedPreferences settings = application.getSettings();
        Editor editor = settings.edit();
        editor.putInt("settings.updateInterval", updateInterval);
        editor.apply();
        application.getAmazonService().recordChangeSetting("Update Frequency", String.valueOf(updateInterval));
    }

    public static boolean isDidLogoutIntercomUser(SharedPreferences settings) {
        return settings.getBoolean("settings.didLogoutIntercomUser", false);
    }

    /**
     * Keeps a single vote, so a new match id replaces the previous one, and null removes the key.
     */
    public static void setPotmVote(SharedPreferences settings, String matchId) {
        settings.edit().putString("settings.potm.vote", matchId).apply();
    }

    public static boolean isEmbeddedVideosAvailable(final SharedPreferences settings) {
        return settings.getBoolean("settings.embeddedVideosAvailable", false);
    }

    /**
     * A null value removes the key, which makes hasVoterIdentity return false again.
     */
    public static void setVoterIdentity(SharedPreferences settings, String value) {
        Editor editor = settings.edit();
        editor.putString("settings.voterIdentity", value);
        editor.apply();
    }

    /**
     * Needs a context whose application context is the app's application class; otherwise the cast
     * throws ClassCastException.
     */
    private static AmazonService getAmazonService(Context context) {
        return ((ForzaApplication) context.getApplicationContext()).getAmazonService();
    }

    /**
     * Has a side effect: when the check is due, it stamps the current time, so a second call right
     * after returns false.
     */
    public static boolean isStandardThemeCheckDue(SharedPreferences preferences) {
        Date now = new Date();
        // With no stamp stored, the last time is 0, so the first call returns true.
        Long lastTime = preferences.getLong("settings.lastCheckedNewStandardThemeAt", 0);
        // Logs the elapsed seconds next to the seven-day threshold in seconds, 604,800.
        ForzaLogger.logDebugWithTag("lastchecked", TimeUnit.MILLISECONDS.toSeconds(now.getTime() - lastTime) + " "
                + TimeUnit.DAYS.toSeconds(1) * 7);
        // The comparison is strict against 604,800,000 ms. A gap of exactly seven days is not yet
        // due, while eight days (691,200,000 ms) is.
        if (now.getTime() - lastTime > TimeUnit.DAYS.toMillis(7)) {
            preferences.edit().putLong("settings.lastCheckedNewStandardThemeAt", now.getTime()).apply();
            return true;
        }
        return false;
    }

    @Deprecated
    public static String getAndroidAdvertisingId(SharedPreferences settings) {
        return settings.getString("settings.androidAdvertisingId", null);
    }

    /**
     * Returns early, without the analytics record, when no muted string is stored. Otherwise the
     * unmute is recorded even if the id was never muted.
     */
    public static void unmuteMatch(Context context, long matchId, String matchName) {
        SharedPreferences settings = ((ForzaApplication) context.getApplicationContext()).getSettings();
        String rawSet = settings.getString("settings.mutedMatches", null);

        Set<String> mutedSet = new HashSet<>();

        if (rawSet == null)
            return;

        Collections.addAll(mutedSet, TextUtils.split(rawSet, ";"));

        // Writes back only when the id was present. Removing the last id stores an empty string,
        // which later reads split into no ids.
        if (mutedSet.remove(String.valueOf(matchId))) {

            Editor editor = settings.edit();
            editor.putString("settings.mutedMatches", TextUtils.join(";", mutedSet));
            editor.apply();
        }
        getAmazonService(context).recordUnmuteMatch(matchName, (int) matchId);
    }

    public static String getCustomLocale(SharedPreferences settings) {
        return settings.getString("settings.customLocale", null);
    }

    public static Set<String> getCustomizeNotificationStatus(final SharedPreferences settings) {
        return SharedPreferencesUtil.getStrSet(settings, "settings.customizeNotificationStatus");
    }

    public static Set<String> getDefaultNotificationStatus(final SharedPreferences settings) {
        return SharedPreferencesUtil.getStrSet(settings, "settings.defaultNotificationStatus");
    }

    /**
     * A fresh Team makes the filter in getNotifications keep every mapped type, because that
     * filter checks only the object's class.
     */
    public static Set<NotificationType> getTeamNotifications(final SharedPreferences settings) {
        return getNotifications(settings, new Team());
    }

    /**
     * Maps the stored default notification names to types. It returns null when the helper gives
     * null for the key, and otherwise a new set, which may be empty.
     */
    public static Set<NotificationType> getNotifications(final SharedPreferences settings, final IdObject idObject) {
        final Set<NotificationType> strSet = new HashSet<NotificationType>();
        final Set<String> set = SharedPreferencesUtil.getStrSetOrDefault(settings, "settings.defaultNotifications", null);
        if (set == null) {
            return null;
        }
        for (final String notifyStatus : set) {
            // Names that fromName cannot map come back as null and are skipped.
            final NotificationType notificationType = NotificationType.fromName(notifyStatus);
            // For a Team object, every mapped type passes. For any other object, null included,
            // only types whose object type is null or "all" pass.
            if ((notificationType == null) ||
                    !Team.class.isInstance(idObject) &&
                    !"all".equals(notificationType.getObjectType() != null ? notificationType.getObjectType() : "all")) {
                continue;
            }
            strSet.add(notificationType);
        }
        return strSet;
    }

    public static boolean isSoundEnabled(SharedPreferences settings) {
        return settings.getBoolean("settings.enableSound", true);
    }

    public static boolean isVibrationsEnabled(SharedPreferences settings) {
        return settings.getBoolean("settings.enableVibrations", true);
    }

    public static boolean isGooglePlayServicesDialogShown(SharedPreferences settings) {
        return settings.getBoolean("settings.googlePlayServicesDialogShown", false);
    }

    /**
     * With nothing stored this is Date(0), the epoch, so an elapsed-time comparison treats the
     * message as closed long ago.
     */
    public static Date getLastTimeClosedNoConnectionMessage(SharedPreferences settings) {
        return new Date(settings.getLong("settings.lastTimeClosedNoConnectionMessage", 0));
    }

    public static boolean isShowInjuryEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showInjuryEvents", true);
    }

    public static boolean isShowMissedGoalEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showMissedGoalEvents", true);
    }

    public static boolean isShowPenaltyEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showPenaltyEvents", true);
    }

    public static boolean isShowRedCardEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showRedCardEvents", true);
    }

    public static boolean isShowSubstitutionsEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showSubstitutionsEvents", true);
    }

    public static boolean isShowYellowCardEvents(SharedPreferences settings) {
        return settings.getBoolean("settings.showYellowCardEvents", true);
    }

    /**
     * A one-way flag that only ever writes true, as setNotificationsOneTimeSynced does for its own
     * key.
     */
    public static void setDidLogoutIntercomUser(SharedPreferences settings) {
        settings.edit().putBoolean("settings.didLogoutIntercomUser", true).apply();
    }

    public static void setNotificationsOneTimeSynced(SharedPreferences settings) {
        settings.edit().putBoolean("settings.notifications_one_time_synced", true).apply();
    }

    public static String getThemeTakeoverIdent(SharedPreferences settings) {
        return settings.getString("settings.themeTakeoverIdent", null);
    }

    /**
     * Defaults to 10 when unset. getUpdateIntervalSeconds and getRefreshInterval return this same
     * value, so changing the key or the default changes all three.
     */
    public static int getUpdateInterval(SharedPreferences settings) {
        return settings.getInt("settings.updateInterval", 10);
    }

    /** The update interval (its setting is in seconds: "Update every %1$d seconds"), for the day lists' refresh. */
    public static int getUpdateIntervalSeconds(SharedPreferences settings) {
        return getUpdateInterval(settings);
    }

    /** How many times the main screen has started ("settings.appLaunches"); the day lists request their ad after the first. */
    public static long getAppLaunches(final SharedPreferences settings) {
        return settings.getLong("settings.appLaunches", 0L);
    }

    public static String getPotmVote(SharedPreferences settings) {
        return settings.getString("settings.potm.vote", null);
    }

    public static boolean isMigratedThemeAssets(SharedPreferences settings) {
        return settings.getBoolean("settings.migratedThemeAssets", false);
    }

    public static boolean isThemesMovedFromAssets(SharedPreferences settings) {
        return settings.getBoolean("settings.themesMovedFromAssets", false);
    }

    public static boolean isServerFlagCheckReset(SharedPreferences settings) {
        return settings.getBoolean("settings.serverFlagCheckReset", false);
    }

    /**
     * Only presence is checked, so any non-null stored string counts as an identity.
     */
    public static boolean hasVoterIdentity(SharedPreferences settings) {
        return settings.getString("settings.voterIdentity", null) != null;
    }

    /** The followed teams' ids, comma-separated, as the older team service keeps them beside its table. */
    public static void setFollowedTeams(SharedPreferences settings, String teamIds) {
        settings.edit().putString("settings.followedTeams", teamIds).apply();
    }

    // The older push registration's settings, on the keys of the older settings helper (root
    // SettingsHelper): the current token in the gcm file, the sync state and
    // each followed object's notification status.

    /** The current push token (the gcm file's instance-id token), or null. */
    public static String getRegistrationId(Context context) {
        // Reads a separate preferences file named "gcm", not the settings object the other methods
        // take, which is why it needs a Context.
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("instanceid_gcm_token", null);
    }

    /**
     * Writes to the same "gcm" file and key that getRegistrationId reads; a null token removes the
     * key.
     */
    public static void setRegistrationId(Context context, String registrationId) {
        context.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit().putString("instanceid_gcm_token", registrationId).apply();
    }

    public static void setSyncFailed(SharedPreferences settings, boolean failed) {
        settings.edit().putBoolean("settings.syncFailed", failed).apply();
    }

    /**
     * The sound chosen for a notification type ("settings." + its server name): the sound type's
     * status string, for a custom sound followed by ",name,uri" (NotificationsSoundFragment).
     */
    public static void setNotificationSound(SharedPreferences settings, se.velrivik.livescore.model.NotificationType type, NotificationSound.NotificationSoundType soundType, String soundUri, String soundName) {
        // For example, a custom sound named Horn with uri U is stored as the custom type's status
        // string followed by ",Horn,U". Other types store the status string alone, and their name
        // and uri are dropped.
        String value = soundType.getStatusString();
        if (soundType == NotificationSound.NotificationSoundType.USER_CUSTOM) {
            value = value + "," + soundName + "," + soundUri;
        }
        settings.edit().putString("settings." + type.getServerTypeName(), value).apply();
    }

    /** The stored sound of the type, the app's own sound where none is stored. */
    public static NotificationSound getNotificationSound(SharedPreferences settings, se.velrivik.livescore.model.NotificationType type) {
        // With nothing stored, the default type's status string is parsed, which gives the app's
        // own sound with no name or uri.
        String stored = settings.getString("settings." + type.getServerTypeName(), NotificationSound.NotificationSoundType.FORZA_DEFAULT.getStatusString());
        // Splits on commas and trims the spaces around them; the first part picks the type through
        // getTypeFromString.
        String[] parts = stored.split("\\s*,\\s*");
        NotificationSound.NotificationSoundType soundType = NotificationSound.NotificationSoundType.getTypeFromString(parts[0]);
        // A custom type with fewer than three parts falls through to a sound without a name or
        // uri.
        if (soundType == NotificationSound.NotificationSoundType.USER_CUSTOM && parts.length >= 3) {
            // The name is everything between the first and the last comma, so a name containing
            // commas survives. For "S,Goal, loud,U" there are four parts, the name is "Goal, loud"
            // and the uri is U.
            String name = stored.substring(stored.indexOf(',') + 1, stored.lastIndexOf(',')).trim();
            return new NotificationSound(type, soundType, name, parts[parts.length - 1]);
        }
        return new NotificationSound(type, soundType, null, null);
    }

    /** Whether goal banners show on every goal, not only the followed teams' (DebugSettingsActivity). */
    public static boolean getGoalBannersOnAllGoals(SharedPreferences settings) {
        return settings.getBoolean("settings.goalBannersOnAllGoals", false);
    }

    public static void setGoalBannersOnAllGoals(SharedPreferences settings, boolean enabled) {
        settings.edit().putBoolean("settings.goalBannersOnAllGoals", enabled).apply();
    }

    /** Whether promotions notify (the promotions list's menu switches it). */
    public static boolean isPromotionNotificationsEnabled(SharedPreferences settings) {
        return settings.getBoolean("settings.promotionNotificationsEnabled", true);
    }

    public static void setPromotionNotificationsEnabled(SharedPreferences settings, boolean enabled) {
        settings.edit().putBoolean("settings.promotionNotificationsEnabled", enabled).apply();
    }

    /** Marks these promotion ads read (the promotions list's visible ones, PromotionAdInteractorImpl). */
    public static void markPromotionAdsAsRead(SharedPreferences settings, List<String> adIds) {
        // Each id must be decimal text, or Long.valueOf throws NumberFormatException and the
        // remaining ids go unmarked. Ids are handed to the root package's helper one at a time.
        for (String adId : adIds) {
            se.velrivik.livescore.SettingsHelper.addReadPromotionId(settings, Long.valueOf(adId));
        }
    }

    /**
     * The promotions already presented in the popup, by their hash (ForzaAdExtensions.getPromotionHash):
     * MessageHandler stores one when a promotion is clicked or closed, PromotionsHandlerImpl skips those.
     */
    public static void setPromotionHash(SharedPreferences settings, long hash) {
        // Copies the stored set first, because the set that getStringSet returns must not be
        // modified. Adding a hash that is already present leaves the set unchanged.
        Set<String> hashes = new HashSet<>(settings.getStringSet("settings.presentedPromotions", Collections.<String>emptySet()));
        hashes.add(Long.toString(hash));
        settings.edit().putStringSet("settings.presentedPromotions", hashes).apply();
    }

    public static Set<Long> getPresentedPromotions(SharedPreferences settings) {
        // Entries are stored as Long.toString text and parsed back to numbers here.
        return getLongSet(settings, "settings.presentedPromotions");
    }

    /** A set of numbers stored as a string set under the key (none stored: empty). */
    private static Set<Long> getLongSet(SharedPreferences settings, String key) {
        Set<Long> values = new HashSet<>();
        for (String value : settings.getStringSet(key, Collections.<String>emptySet())) {
            // An entry that is not decimal text throws NumberFormatException and aborts the whole
            // read.
            values.add(Long.valueOf(value));
        }
        return values;
    }

    public static void clearPresentedPromotions(SharedPreferences settings) {
        // Removing the key makes getPresentedPromotions return an empty set, so every promotion
        // can be presented again.
        settings.edit().remove("settings.presentedPromotions").apply();
    }

    /** The team an older team widget shows, under the key DataSettings reads the legacy widget's team by; -1 for none. */
    public static long getWidgetTeamId(SharedPreferences settings, int appWidgetId) {
        // Each widget has its own key; for example, widget 42 reads "settings.teamAppWidget.42".
        return settings.getLong("settings.teamAppWidget." + appWidgetId, -1);
    }

    public static void setWidgetTeamId(SharedPreferences settings, Integer appWidgetId, long teamId) {
        // The boxed id is joined into the key as its decimal text, which is the same key the
        // getter builds from an int.
        settings.edit().putLong("settings.teamAppWidget." + appWidgetId, teamId).apply();
    }


    /**
     * The date from which read app news are shown again ("settings.appNewsSinceDate"); null, and
     * every read item shown, while none is stored: nothing in the app stores one.
     */
    public static Date getAppNewsSinceDate(SharedPreferences settings) {
        long since = settings.getLong("settings.appNewsSinceDate", 0L);
        // A stored 0 reads the same as no stored date.
        return since == 0L ? null : new Date(since);
    }

    /**
     * Whether the match is among the flagged ones, read in the form of the muted matches: one
     * ";"-joined string of decimal ids ("settings.flaggedMatches"); nothing in the app stores one.
     */
    public static boolean isMatchFlagged(SharedPreferences preferences, long matchId) {
        String flagged = preferences.getString("settings.flaggedMatches", null);
        // Only whole ids match: with "7;70" stored, ids 7 and 70 are found and id 0 is not.
        return flagged != null && java.util.Arrays.asList(android.text.TextUtils.split(flagged, ";")).contains(String.valueOf(matchId));
    }

    // The older main screen's start-up flags: app-rate prompt, launch count, pending match, language update, questions, promotions.
    public static int getAppRateVersionCode(final SharedPreferences settings) {
        // -1 when no version code is stored; the user fraction beside it defaults to 1.
        return settings.getInt("settings.appRateVersionCode", -1);
    }

    public static float getAppRateUserFraction(final SharedPreferences settings) {
        return settings.getFloat("settings.appRateUserFraction", 1f);
    }

    public static void registerAppStart(final SharedPreferences settings) {
        // The first call stores 1, and each later call writes the stored count plus one.
        settings.edit().putLong("settings.appLaunches", getAppLaunches(settings) + 1).apply();
    }

    public static boolean isNotificationResyncNeeded(final SharedPreferences settings) {
        return settings.getBoolean("settings.notificationResyncNeeded", false);
    }

    public static long getPendingMatchId(final SharedPreferences settings) {
        // No stored id reads as -1, which setPendingMatchId can also write back.
        return settings.getLong("settings.pendingMatchId", -1L);
    }

    public static void setPendingMatchId(final SharedPreferences settings, final long matchId) {
        settings.edit().putLong("settings.pendingMatchId", matchId).apply();
    }

    public static boolean isLanguageUpdatePending(final SharedPreferences settings) {
        return settings.getBoolean("settings.languageUpdatePending", false);
    }

    public static void setLanguageUpdatePending(final SharedPreferences settings, final boolean pending) {
        settings.edit().putBoolean("settings.languageUpdatePending", pending).apply();
    }

    /**
     * Read by QuestionService.canVote: whether votes for the team are blocked; nothing stores the
     * key, so no team is.
     */
    public static boolean isVoteBlocked(final SharedPreferences settings, long teamId) {
        // Each team has its own key, for example "settings.voteBlocked.5" for team 5, and the
        // default is not blocked.
        return settings.getBoolean("settings.voteBlocked." + teamId, false);
    }

    public static void resetPromotionShown(final SharedPreferences settings) {
        // Removing the key, rather than writing false, makes canShowPromotion fall back to its
        // default and return true.
        settings.edit().remove("settings.promotionShown").apply();
    }

    public static boolean canShowPromotion(final SharedPreferences settings) {
        return !settings.getBoolean("settings.promotionShown", false);
    }

    // The home tab's onboarding count and the lists' refresh interval.
    public static int getHomeOnboardingCount(final SharedPreferences settings) {
        // Starts at 0; the setter stores whatever count the caller passes and does no incrementing
        // itself.
        return settings.getInt("settings.homeOnboardingCount", 0);
    }

    public static void setHomeOnboardingCount(final SharedPreferences settings, final int count) {
        settings.edit().putInt("settings.homeOnboardingCount", count).apply();
    }

    /** The user's update interval, in seconds (the older lists' name for it). */
    public static int getRefreshInterval(SharedPreferences preferences) {
        return getUpdateInterval(preferences);
    }

    /**
     * The objects with notifications of their own: the "type:id" keys in the default or customized
     * state (the notification centre lists them).
     */
    public static Set<String> getNotificationKeys(SharedPreferences settings) {
        // Builds the union of both sets in a new HashSet, so a key in both appears once and addAll
        // changes only this copy.
        Set<String> keys = new HashSet<>(getDefaultNotificationStatus(settings));
        keys.addAll(getCustomizeNotificationStatus(settings));
        return keys;
    }

    /** Whether the first fetch of the app's base data (InitialFetch: teams, competitions, categories, countries) succeeded. */
    public static boolean isInitialFetchDone(SharedPreferences settings) {
        // Defaults to false; setInitialFetchDone only ever writes true, and nothing in this class
        // resets it.
        return settings.getBoolean("settings.initialFetchDone", false);
    }

    /** Marks the first fetch of the app's base data done. */
    public static void setInitialFetchDone(SharedPreferences settings) {
        settings.edit().putBoolean("settings.initialFetchDone", true).apply();
    }
}
