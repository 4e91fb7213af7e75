/*
 * Reports search-screen analytics. The Analytics holder pairs an Amazon analytics service with a
 * Crashlytics tracker, and Compose code receives it through LocalAnalytics. Extension functions
 * send failures to Crashlytics and send "no results", "response received" and "result chosen"
 * events to the Amazon service, each stamped with the current epoch milliseconds as a string.
 * trackItemSelected inspects the item's runtime type and forwards it to the player, team or
 * tournament variant. When no category is given, it supplies that type's default section name.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.datetime.Clock
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.utils.tracking.Value
import java.util.Locale

internal class Analytics(
    val amazon: AmazonService,
    val crashlytics: CrashlyticsTracker,
) {
    /**
     * The empty companion gives other code a receiver for extension members declared on
     * Analytics.Companion.
     */
    companion object
}

/**
 * There is no default value, so reading LocalAnalytics where no provider supplies it throws
 * IllegalStateException("Not exist"). Because it is a static local, changing the provided value
 * recomposes the whole subtree below the provider.
 */
internal val LocalAnalytics = staticCompositionLocalOf<Analytics> {
    error("Not exist")
}

/**
 * Appends a space, the prefix and the age group only when ageGroup is non-null. For example, name
 * "Lions", prefix "U" and ageGroup 17 give "Lions U17". The %d format uses the default locale's
 * digits.
 */
private fun TeamContract.displayName(prefix: String): String {
    return buildString {
        append(name)
        ageGroup?.let {
            append(String.format(Locale.getDefault(), " %s%d", prefix, ageGroup))
        }
    }
}

internal fun Analytics.trackError(message: String, exception: Throwable) {
    // Wrapping the throwable in a new Exception records the message while keeping the original as
    // the cause.
    crashlytics.trackException(Exception(message, exception))
}

internal fun <T> Analytics.trackItemSelected(
    query: String,
    item: T,
    position: Int,
    category: String? = null
) {
    // Items that are none of the three contracts match no branch, so nothing is recorded for them.
    when (item) {
        is PlayerContract -> {
            trackPlayerSelected(
                query = query,
                player = item,
                position = position,
                section = category ?: "players",
            )
        }

        is TeamContract -> {
            trackTeamSelected(
                query = query,
                team = item,
                position = position,
                section = category ?: "teams",
            )
        }

        is TournamentContract -> {
            trackTournamentSelected(
                query = query,
                tournament = item,
                position = position,
                section = category ?: "tournaments",
            )
        }
    }
}

internal fun Analytics.trackNoResults(query: String) {
    amazon.recordSearchNoResults(
        "Search Tab",
        "Teams, Competitions and Players",
        query,
        Clock.System.now().toEpochMilliseconds().toString()
    )
}

internal fun Analytics.trackOnResponse() {
    // Every argument except the timestamp is fixed, so this event carries no data from the actual
    // response.
    amazon.recordSearchResponse(
        "Search Tab",
        "Teams, Competitions and Players",
        Clock.System.now().toEpochMilliseconds().toString(),
        "0",
        Value.SERVER.value,
        0,
        "",
        1
    )
}

internal fun Analytics.trackTeamSelected(
    query: String,
    team: TeamContract,
    position: Int,
    section: String = "teams",
) {
    // Team names pass through displayName with prefix "U". Players use their own displayName and
    // tournaments their plain name.
    amazon.recordSearchResultChosen(
        "Search Tab",
        "Teams, Competitions and Players",
        query,
        team.id.toInt(),
        "team",
        team.displayName("U"),
        section,
        position,
        Clock.System.now().toEpochMilliseconds().toString(),
        "",
        1
    )
}

internal fun Analytics.trackPlayerSelected(
    query: String,
    player: PlayerContract,
    position: Int,
    section: String = "players",
) {
    amazon.recordSearchResultChosen(
        "Search Tab",
        "Teams, Competitions and Players",
        query,
        player.id.toInt(),
        "player",
        player.displayName,
        section,
        position,
        Clock.System.now().toEpochMilliseconds().toString(),
        "",
        1
    )
}

internal fun Analytics.trackTournamentSelected(
    query: String,
    tournament: TournamentContract,
    position: Int,
    section: String = "tournaments",
) {
    amazon.recordSearchResultChosen(
        "Search Tab",
        "Teams, Competitions and Players",
        query,
        tournament.id.toInt(),
        "tournament",
        tournament.name,
        section,
        position,
        Clock.System.now().toEpochMilliseconds().toString(),
        "",
        1
    )
}
