/*
 * Builds the display model for a team widget from a TeamWidgetState. If the widget data or its
 * team is missing, it returns an empty-state model made from resource defaults. Otherwise it
 * combines a theme taken from the app theme, a header with the team name and badge, and up to two
 * match rows. Each row comes from running a presenter over a MatchContract, which fills one reused
 * TeamWidgetMatchItem, and then copying the result into a TeamWidgetUiMatch. Locale-dependent
 * builders are cached per locale, and resource values load lazily once.
 */
package se.velrivik.livescore.team_widget.compose.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.unit.Dp
import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.format.DecimalStyle
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.compose.LayoutSizes
import se.velrivik.livescore.team_widget.extension.isLight
import se.velrivik.livescore.team_widget.extension.toNewBitmap
import se.velrivik.livescore.team_widget.extension.toPixels
import se.velrivik.livescore.team_widget.state.TeamWidgetState
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemWithWeekDayPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class TeamWidgetUiCreatorImpl(
    private val context: Context,
    private val timeProvider: TimeProvider
) : TeamWidgetUiCreator {

    /**
     * Resource colors, bitmaps and strings are read from the context on first access and then kept
     * for the lifetime of this creator.
     */
    private val defaults = Defaults()

    /**
     * Calls are serialized because they share the locale cache field and the builder's single
     * mutable match item, and neither has a lock of its own.
     */
    @Synchronized
    override fun createTeamWidgetUi(state: TeamWidgetState): TeamWidgetUi {
        val teamWidget = state.teamWidget
        val team = teamWidget?.team
        // A widget without a team is treated like no widget at all, so the result is either
        // complete or the empty state, never partial.
        return if (teamWidget == null || team == null) {
            createTeamWidgetUiEmpty()
        } else {
            // The default locale is read on every call, so after a system language change the next
            // update rebuilds the locale handlers.
            val locale = Locale.getDefault()
            val appTheme = state.appTheme
            val theme = createTeamWidgetUiTheme(appTheme)
            // If no badge bitmap has been loaded, the header falls back to the application icon.
            val header = TeamWidgetUiHeader(
                title = team.name,
                homeIconBitmap = state.teamBadgeBitmap ?: defaults.applicationIconBitmap
            )
            // Either match may be null and then yields a null row. A missing flag bitmap is
            // replaced by the one shared placeholder bitmap.
            val previousMatch = createTeamWidgetUiMatch(
                locale = locale,
                appTheme = appTheme,
                matchContract = teamWidget.matchPrevious,
                homeTeamFlagBitmap = state.homeTeamPreviousMatchFlag ?: defaults.teamFlagPlaceholder,
                awayTeamFlagBitmap = state.awayTeamPreviousMatchFlag ?: defaults.teamFlagPlaceholder
            )
            val upcomingMatch = createTeamWidgetUiMatch(
                locale = locale,
                appTheme = appTheme,
                matchContract = teamWidget.matchUpcoming,
                homeTeamFlagBitmap = state.homeTeamUpcomingMatchFlag ?: defaults.teamFlagPlaceholder,
                awayTeamFlagBitmap = state.awayTeamUpcomingMatchFlag ?: defaults.teamFlagPlaceholder
            )
            TeamWidgetUi(
                isEmpty = false,
                theme = theme,
                header = header,
                matchPrevious = previousMatch,
                matchUpcoming = upcomingMatch
            )
        }
    }

    /**
     * The empty state uses only defaults. Its colorTextIsLight is fixed to false here rather than
     * computed with isLight as createTeamWidgetUiTheme does.
     */
    private fun createTeamWidgetUiEmpty(): TeamWidgetUi =
        TeamWidgetUi(
            isEmpty = true,
            theme = TeamWidgetUiTheme(
                colorPrimary = defaults.colorPrimary,
                colorMainBackground = defaults.colorMainBackground,
                colorText = defaults.colorTextInvert,
                colorTextIsLight = false,
                colorCellBackground = defaults.colorCellBackground,
                colorCellText = defaults.colorCellText,
                colorCellTextSecondary = defaults.colorCellTextSecondary
            ),
            header = TeamWidgetUiHeader(
                title = defaults.applicationName,
                homeIconBitmap = defaults.applicationIconBitmap
            ),
            matchPrevious = null,
            matchUpcoming = null
        )

    private fun createTeamWidgetUiMatch(
        locale: Locale,
        appTheme: AppTheme,
        matchContract: MatchContract?,
        homeTeamFlagBitmap: Bitmap,
        awayTeamFlagBitmap: Bitmap
    ): TeamWidgetUiMatch? {
        return if (matchContract == null) {
            null
        } else {
            // The cached locale in the first slot is not needed here; only the builder and the
            // number format are used.
            val (_, matchItemBuilder, goalFormat) = getMatchItemLocaleHandlers(locale)
            // The returned item is the builder's shared instance and is overwritten on the next
            // call, so its values are copied out into TeamWidgetUiMatch below.
            val matchItem = matchItemBuilder.getMatchItem(appTheme = appTheme, match = matchContract)
            // A status that is a time shows the time text, otherwise the status text; a null text
            // becomes an empty string.
            val matchStatusText =
                if (matchItem.statusIsTime) matchItem.statusAsTimeText.orEmpty() else matchItem.statusAsTextText.orEmpty()

            // Top text is uppercased and kept only when visible. Bottom text is null when hidden
            // and uppercased only when its all-caps flag is set. Goal counts go through the
            // locale's NumberFormat, so a count of 2 is written in that locale's digits.
            TeamWidgetUiMatch(
                statusColorBackground = matchItem.statusColorBackground,
                statusColorText = matchItem.statusColorText,
                statusIsTime = matchItem.statusIsTime,
                statusText = matchStatusText,
                statusTopText = matchItem.statusTopText?.uppercase().takeIf { matchItem.isStatusTopVisible },
                statusBottomText = if (matchItem.isStatusBottomVisible) {
                    if (matchItem.isStatusBottomAllCaps) {
                        matchItem.statusBottomText?.uppercase()
                    } else {
                        matchItem.statusBottomText
                    }
                } else {
                    null
                },
                goalIsVisible = matchItem.goalIsVisible,
                goalColorBackground = matchItem.goalColorBackground,
                goalHomeColorText = matchItem.goalHomeColorText,
                goalAwayColorText = matchItem.goalAwayColorText,
                goalHomeText = goalFormat.format(matchItem.goalHomeCount),
                goalAwayText = goalFormat.format(matchItem.goalAwayCount),
                teamHomeName = matchItem.teamHomeName.orEmpty(),
                teamHomeRedCardCount = matchItem.teamHomeRedCardCount,
                teamHomeIsWinner = matchItem.teamHomeIsWinner,
                teamHomeIsEliminated = matchItem.teamHomeIsEliminated,
                teamHomeFlag = homeTeamFlagBitmap,
                teamAwayName = matchItem.teamAwayName.orEmpty(),
                teamAwayRedCardCount = matchItem.teamAwayRedCardCount,
                teamAwayIsWinner = matchItem.teamAwayIsWinner,
                teamAwayIsEliminated = matchItem.teamAwayIsEliminated,
                teamAwayFlag = awayTeamFlagBitmap
            )
        }
    }


    /**
     * Each color comes from the app theme, or from the default when the theme or that color is
     * null. colorTextIsLight is computed from whichever text color was chosen.
     */
    private fun createTeamWidgetUiTheme(appTheme: AppTheme?): TeamWidgetUiTheme {
        val colorTextInvert = appTheme?.textColor ?: defaults.colorTextInvert
        return TeamWidgetUiTheme(
            colorPrimary = appTheme?.primaryColor ?: defaults.colorPrimary,
            colorMainBackground = appTheme?.mainBackgroundColor ?: defaults.colorMainBackground,
            colorText = colorTextInvert,
            colorTextIsLight = colorTextInvert.isLight(),
            colorCellBackground = appTheme?.cellBackgroundColor ?: defaults.colorCellBackground,
            colorCellText = appTheme?.cellTextColor ?: defaults.colorCellText,
            colorCellTextSecondary = appTheme?.cellSecondaryTextColor ?: defaults.colorCellTextSecondary
        )
    }

    // Locale-dependent handlers are cached and rebuilt only when the locale changes
    private var matchItemLocaleHandlersCache: Triple<Locale, MatchItemBuilder, NumberFormat>? = null
    /**
     * The cached locale is compared with equals. On a match the cached triple is returned.
     * Otherwise a new builder, with its own presenter and match item, and a new NumberFormat are
     * created and replace the cache. Its only caller holds the synchronized lock.
     */
    private fun getMatchItemLocaleHandlers(locale: Locale): Triple<Locale, MatchItemBuilder, NumberFormat> =
        matchItemLocaleHandlersCache.let { handlers ->
            if (handlers?.first == locale) handlers else
                Triple(
                    locale,
                    MatchItemBuilder(locale),
                    NumberFormat.getInstance(locale)
                ).also { matchItemLocaleHandlersCache = it }
        }

    /**
     * It is an inner class so the presenter can reach context, timeProvider and defaults.
     */
    private inner class MatchItemBuilder(locale: Locale) {
        /**
         * The presenter writes into this one item on every getMatchItem, and the same instance is
         * returned each time.
         */
        private val matchItem: TeamWidgetMatchItem = TeamWidgetMatchItem()
        private val presenter = createMatchItemPresenter(locale)

        /**
         * Wraps the contract with fixed arguments: time sort order, no notifications and the
         * widget tracking value; the three boolean arguments are all false.
         */
        private fun createMatchHolder(matchContract: MatchContract) =
            MatchHolder(
                SortOrder.TIME,
                false,
                false,
                MatchNotificationStatus.NO_NOTIFICATIONS,
                false,
                matchContract,
                Value.WIDGET.value
            )

        private fun createMatchItemPresenter(locale: Locale): MatchItemPresenter {
            // Any exception thrown by DecimalStyle.of marks the locale as unsupported, and that
            // flag is passed to the presenter.
            val isLocaleSupported = try {
                DecimalStyle.of(locale)
                true
            } catch (e: Exception) {
                false
            }
            // The week-day presenter wraps the base presenter, which fills matchItem using default
            // text and full-time colors and the string resource g.
            return MatchItemWithWeekDayPresenter(
                timeProvider,
                MatchItemPresenterImpl(
                    matchItem,
                    defaults.colorText,
                    defaults.colorFullTimeStatusBackground,
                    defaults.colorFullTimeGoalBackground,
                    context.getString(R.string.g),
                    isLocaleSupported
                )
            )
        }

        /**
         * The reset runs before any setup step writes into the shared item. Status, goals, home
         * team and away team are then filled in that order from the same holder.
         */
        fun getMatchItem(appTheme: AppTheme, match: MatchContract): TeamWidgetMatchItem {
            val matchHolder = createMatchHolder(match)
            presenter.resetMatchItemUI()
            presenter.setUpMatchStatus(matchHolder, context, appTheme)
            presenter.setUpGoals(matchHolder, appTheme)
            presenter.setUpHomeTeam(matchHolder)
            presenter.setUpAwayTeam(matchHolder)
            return matchItem
        }
    }

    /**
     * It is an inner class so its lazy initializers can use the outer context; each initializer
     * runs at most once, on first access.
     */
    inner class Defaults {
        val colorPrimary: Int by lazy { context.getColor(R.color.h) }
        val colorMainBackground: Int by lazy { context.getColor(R.color.e) }
        val colorTextInvert: Int by lazy { context.getColor(R.color.g) }
        val colorCellBackground: Int by lazy { context.getColor(R.color.e) }
        val colorCellText: Int by lazy { context.getColor(R.color.f) }
        val colorCellTextSecondary: Int by lazy { context.getColor(R.color.a) }
        val colorText: Int by lazy { context.getColor(R.color.f) }
        val colorFullTimeStatusBackground: Int by lazy { context.getColor(R.color.d) }
        val colorFullTimeGoalBackground: Int by lazy { context.getColor(R.color.c) }

        /**
         * One decoded bitmap stands in for every missing flag in both matches.
         */
        val teamFlagPlaceholder: Bitmap by lazy {
            BitmapFactory.decodeResource(context.resources, R.drawable.d)
        }

        val applicationName: String by lazy {
            context.getString(R.string.a)
        }

        /**
         * The application icon drawable is drawn into a new square bitmap whose side is
         * homeIconSize converted from dp to pixels for this context.
         */
        val applicationIconBitmap: Bitmap by lazy {
            fun createApplicationIconBitmap(size: Dp): Bitmap {
                val applicationIconSize = size.toPixels(context)
                val icon = context.packageManager.getApplicationIcon(context.packageName)
                return icon.toNewBitmap(applicationIconSize, applicationIconSize)
            }
            createApplicationIconBitmap(LayoutSizes.homeIconSize)
        }
    }
}
