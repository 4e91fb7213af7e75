/*
 * Holds the app's user settings in one immutable data class marked for kotlinx serialization.
 * Every property has a default, so calling the constructor with no arguments gives the initial
 * settings, and a property missing from decoded data takes its default. Changes are made by copy,
 * which keeps the other values.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Team categories default to the Team base set united with bs1.i of HalfTimeResult, TransferRumor
 * and News. Match categories default to the Match base set plus HalfTimeResult, and tournament
 * categories start empty.
 */
@Serializable
data class Settings(
    val updateInterval: Duration = 10.toDuration(DurationUnit.SECONDS),
    val themeId: String = AppConfig.DEFAULT.id,
    val themeTakeover: SealedMode = DefaultThemeTakeover,
    val nightMode: Int = -100,
    val uiScale: Float = 1.0f,
    val onboardingPassed: Boolean = false,
    val allNotificationsMutedUntil: Instant2 = minInstant(),
    val defaultTeamCategories: Set<MatchStatus> = SetUtils.union(
        baseCategories(EntityType.Team),
        bs1.i(
            arrayOf(
                MatchStatus.HalfTimeResult,
                MatchStatus.TransferRumor,
                MatchStatus.News
            )
        )
    ),
    val defaultTournamentCategories: Set<MatchStatus> = EmptySetHelper.EMPTY,
    val defaultPlayerCategories: Set<MatchStatus> = baseCategories(EntityType.Player),
    val defaultMatchCategories: Set<MatchStatus> =
        SetUtils.plusElement(baseCategories(EntityType.Match), MatchStatus.HalfTimeResult),
    val calendarShowAllCompetitions: Boolean = true,
    val calendarGender: Gender = Gender.Male,
    val calendarShowFollowingTeams: Boolean = true,
    val calendarFollowingExpandedState: CalendarFollowingState = CalendarFollowingState.Unset,
    val calendarShowPopularMatch: Boolean = true,
    val calendarShowCoupons: Boolean = true,
    val eventLoggerEnabled: Boolean = false,
    val tooltips: Tooltips = Tooltips(true),
    val transfers: Transfers = Transfers(),
    val news: NewsSettings = NewsSettings()
)
