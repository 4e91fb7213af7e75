/*
 * Waits until the user store reports loaded user info, logs a session start, then sends one
 * UserInfo analytics event. The event is built from push state, followed entities, settings and
 * display metrics, and the method finally starts a refresh of the tracker holder in that holder's
 * own scope. The call to first is the only suspension, and everything after it runs once on the
 * loaded snapshot. Boolean flags are sent as the strings 1 and 0.
 */
package unnamed

import android.util.DisplayMetrics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.math.roundToInt

/**
 * Logs the session start and reports the user's info once it is available.
 */
class SessionStartUserInfoTask(
    private val appState: AppComponent,
    private val voiceOver: Boolean,
    private val displayMetrics: DisplayMetrics,
    private val fontScale: Float
) {
    suspend operator fun invoke() {
        // first suspends until a loaded userInfo is emitted, so neither the session_start log nor
        // the event below fires before the user is loaded.
        val user = appState.userStore().state
            .map { it.userInfo }
            .first { it.isLoaded }
        SessionEvents.log(appState.tracker().events, "session_start")

        val tracker = appState.tracker()
        val country = ContentScaleHelper.from(appState.context()).country
        val pushCredentials = user.notifications
        val userSettings = user.settings
        val token = pushCredentials.token
        val subscriptions = pushCredentials.subscriptions
        val pushAvailable = pushCredentials.available
        val pushEnabled = pushCredentials.enabled

        val following = user.following
        // Each list keeps only the entries of one type and joins their names with commas and no
        // spaces, so teams named A and B give A,B.
        val followedPlayers = following.filterIsInstance<LongComparable>()
            .joinToString(",") { it.name }
        val followedTeams = following.filterIsInstance<FollowedTeam>()
            .joinToString(",") { it.name }
        val followedTournaments = following.filterIsInstance<LongId>()
            .joinToString(",") { it.name }

        // Distinct entities of each type that have notifications enabled
        val teamNotificationsCount = subscriptions
            .filter { it.entity.type == EntityType.Team }
            .distinctBy { it.entity }
            .size

        val tournamentNotificationsCount = subscriptions
            .filter { it.entity.type == EntityType.Tournament }
            .distinctBy { it.entity }
            .size

        val themeID = userSettings.themeId

        // The metrics are flattened into a single JSON string so they fit the string-valued info
        // map.
        val displayMetricsJson = buildJsonObject {
            put("density", displayMetrics.density)
            put("widthPixels", displayMetrics.widthPixels)
            put("heightPixels", displayMetrics.heightPixels)
            put("xdpi", displayMetrics.xdpi)
            put("ydpi", displayMetrics.ydpi)
        }.toString()

        // Scales are sent as rounded percentages: a font scale of 1.15 becomes 115 and 0.85
        // becomes 85.
        val displayFontScale = (fontScale * 100).roundToInt()
        val uiScaleRoundedInt = (userSettings.uiScale * 100).roundToInt()
        val infoMap = mapOf(
            "device_token" to token,
            "push_notifications_enabled" to (if (pushAvailable) "1" else "0"),
            "notifications_permission_allowed" to (if (pushEnabled) "1" else "0"),
            "followed_players" to followedPlayers,
            "followed_teams" to followedTeams,
            "followed_tournaments" to followedTournaments,
            "voice_over" to (if (voiceOver) "1" else "0"),
            "num_teams_with_notifications" to teamNotificationsCount.toString(),
            "num_tournaments_with_notifications" to tournamentNotificationsCount.toString(),
            "country" to country,
            "theme_identifier" to themeID,
            "display_metrics" to displayMetricsJson,
            "display_font_scale" to displayFontScale.toString(),
            "ui_scale" to uiScaleRoundedInt.toString()
        )
        tracker.analytics.logEvent("UserInfo", infoMap)

        val holder = appState.tracker().holder
        // launch returns at once, so invoke completes without waiting for refresh to finish.
        holder.scope.launch { holder.refresh() }
    }
}
