/*
 * Builds a suspend block that turns what the old app stored into a UserSettings value. It reads
 * regular preferences, token preferences and the legacy database. The user id and sign-up date are
 * required and seed the object, and an error is thrown if either is missing. Each optional value
 * is layered on afterwards with copy, and only when it is present or non-empty, so defaults stay
 * untouched otherwise. Database reads are Result-based: successes and failures are logged to
 * Crashlytics, and a failure falls back to an empty collection instead of aborting.
 */
package unnamed

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

/**
 * Reads what the old app left behind (preferences, followed entities, subscriptions and
 * muted matches) into a [UserSettings].
 */
internal object LegacyPreferencesMigration {

    /**
     * Builds the migration block for [source].
     *
     * Fails when the old user id or sign-up date is missing; every other value is only
     * applied when it was actually present.
     */
    internal fun migrate(source: LegacyAppStorage): suspend CoroutineScope.() -> UserSettings = {
        val oldUserId: String? by LegacyValuePreference(source.preferences, 0)
        val userId = oldUserId ?: error("User id is null, can't migrate from old app")

        // 0 marks a missing sign-up date.
        val signUpValue = source.preferences.readLegacyValue("settings.signupDate", 0L)
            .takeIf { it != 0L }
            ?: error("Sign up date is null, can't migrate from old app")
        val signUpDate = Timestamp.fromEpochOrNull(signUpValue)
            ?: error("Sign up date is null, can't migrate from old app")

        var settings = UserSettings(userId, signUpDate)

        // Int.MAX_VALUE marks a missing update interval.
        source.preferences.readLegacyValue("settings.updateInterval", Int.MAX_VALUE)
            .takeIf { it != Int.MAX_VALUE }
            ?.let { interval ->
                settings = settings.copy(
                    preferences = settings.preferences.copy(updateInterval = interval.seconds)
                )
            }

        val oldCalendarShowFollowingTeams: Boolean? by LegacySettingPreference(source.preferences, 0)
        oldCalendarShowFollowingTeams?.let { show ->
            settings = settings.copy(
                preferences = settings.preferences.copy(calendarShowFollowingTeams = show)
            )
        }

        val onboardingPassed: Boolean? by LegacyValuePreference(source.preferences, 1)
        onboardingPassed?.let { passed ->
            settings = settings.copy(
                preferences = settings.preferences.copy(onboardingPassed = passed)
            )
        }

        val oldAppNewsReadIds: Set<String> by LegacyReadIdsPreference(source.preferences, emptySet(), 0)
        oldAppNewsReadIds.takeIf { it.isNotEmpty() }?.let { ids ->
            settings = settings.copy(appNews = settings.appNews.copy(readIds = ids))
        }

        val oldAppNewsOpenedIds: Set<String> by LegacyOpenedIdsPreference(source.preferences, emptySet(), 0)
        oldAppNewsOpenedIds.takeIf { it.isNotEmpty() }?.let { ids ->
            settings = settings.copy(appNews = settings.appNews.copy(openedIds = ids))
        }

        val oldPromotionsReadOfferIds: Set<String> by LegacyReadIdsPreference(source.preferences, emptySet(), 1)
        oldPromotionsReadOfferIds.takeIf { it.isNotEmpty() }?.let { ids ->
            settings = settings.copy(promotions = settings.promotions.copy(readOfferIds = ids))
        }

        val oldPromotionsOpenedOfferIds: Set<String> by LegacyOpenedIdsPreference(source.preferences, emptySet(), 1)
        oldPromotionsOpenedOfferIds.takeIf { it.isNotEmpty() }?.let { ids ->
            settings = settings.copy(promotions = settings.promotions.copy(openedOfferIds = ids))
        }

        val oldPromotionsShowUnreadBadge: Boolean? by LegacySettingPreference(source.preferences, 1)
        oldPromotionsShowUnreadBadge?.let { show ->
            settings = settings.copy(promotions = settings.promotions.copy(showUnreadBadge = show))
        }

        val token: String? by LegacyValuePreference(source.tokenPreferences, 2)
        val fcmToken = token
        FirebaseCrashlytics.getInstance().log("Migration: fcmToken=" + fcmToken?.let { "<redacted>" })
        fcmToken?.takeIf { it.isNotEmpty() }?.let { value ->
            settings = settings.copy(notifications = settings.notifications.copy(fcmToken = value))
        }

        val followedEntities = source.database
            .mapCatching { LegacyDatabaseReader.readFollowedEntities(it).getOrThrow() }
            .onFailure { FirebaseCrashlytics.getInstance().log("Migration: followed entities: $it") }
            .onSuccess { FirebaseCrashlytics.getInstance().log("Migration: followed entities: $it") }
            .getOrDefault(emptyList())
        followedEntities.takeIf { it.isNotEmpty() }?.let { entities ->
            settings = settings.copy(followedEntities = entities)
        }

        val subscriptions = source.database
            .mapCatching { LegacyDatabaseReader.readSubscriptions(it).getOrThrow() }
            .onFailure { FirebaseCrashlytics.getInstance().log("Migration: subscription: $it") }
            .onSuccess { FirebaseCrashlytics.getInstance().log("Migration: subscription: $it") }
            .getOrDefault(emptySet())
        subscriptions.takeIf { it.isNotEmpty() }?.let { subscribed ->
            settings = settings.copy(notifications = settings.notifications.copy(subscriptions = subscribed))
        }

        // Muted match ids are stored as one ';'-separated string.
        val mutedMatches = runCatching {
            // Reading the delegate happens inside runCatching, so an exception from the read or
            // from parsing below leaves mutedMatches as the empty set rather than failing the
            // migration.
            val mutedString: String by LegacySettingPreference(source.preferences, 2)
            // An empty string yields null instead of a set, which is why mutedMatches is handled
            // with a safe call afterwards. For "12;34" the split gives "12" and "34". Any piece
            // that is not a number, including the empty piece left by a trailing ';' as in "12;",
            // makes toLong throw. The whole set then becomes empty.
            mutedString.takeIf { it.isNotEmpty() }
                ?.split(";")
                ?.flatMap { id ->
                    val matchId = id.toLong()
                    // Each match id expands into one MutedEntity per kind returned for
                    // EntityType.Match, always with a null second argument. Two ids and three
                    // kinds give six entries before toSet removes duplicates caused by repeated
                    // ids.
                    mutedKindsOf(EntityType.Match).map { kind -> MutedEntity(EntityId(matchId), null, kind) }
                }
                ?.toSet()
        }.getOrDefault(emptySet())
        FirebaseCrashlytics.getInstance().log("Migration: mutedMatches: $mutedMatches")
        mutedMatches?.takeIf { it.isNotEmpty() }?.let { muted ->
            settings = settings.copy(notifications = settings.notifications.copy(mutedMatches = muted))
        }

        settings
    }

    /** Reads [key] as the type of [default], falling back to [default] when it is absent. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> SharedPreferences.readLegacyValue(key: String, default: T): T =
        when (T::class) {
            // The null-tolerant cast lets a String default be null, so an absent key yields null
            // for a String? target.
            String::class -> getString(key, default as String?) as T
            // contains is checked first because getBoolean needs a non-null fallback. An absent
            // key returns the caller's default, and the literal false is only passed when the key
            // exists, so it is never returned as a fallback.
            Boolean::class -> (if (contains(key)) getBoolean(key, false) else default as Boolean) as T
            // migrate passes Int.MAX_VALUE here, so an absent update interval comes back as that
            // value and is then filtered out as missing.
            Int::class -> getInt(key, default as Int) as T
            // migrate passes 0L for the sign-up date, so an absent key returns 0 and triggers the
            // missing-date error.
            Long::class -> getLong(key, default as Long) as T
            else -> error("Not supported type")
        }
}
