/*
 * Builds the display state for a team widget. The team color comes from the team's three-part main
 * color or a resource default. The team badge and four tiny match badges load concurrently through
 * BitmapLoader. A theme is then chosen and tinted with the team color: "White" for light colors
 * and "Standard" otherwise, falling back to the closest primary-color match and then the current
 * theme. The empty state skips all loading and uses the current theme.
 */
package se.velrivik.livescore.team_widget.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.getTinyBadgeUrl
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.extension.isLight
import se.velrivik.livescore.team_widget.loader.BitmapLoader
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.findClosestThemeForPrimaryColor
import se.velrivik.livescore.utils.android.makeColorDarker
import se.velrivik.livescore.utils.android.makeColorLighter

internal class TeamWidgetStateCreatorImpl(
    private val context: Context,
    private val appThemeServiceProxy: AppThemeServiceProxy,
    private val bitmapLoader: BitmapLoader
) : TeamWidgetStateCreator {

    /**
     * Overwrites the theme's primary color with the team color, its dark color with a 20% darker
     * shade, and the bottom and middle accents with 20% and 40% lighter shades. The bottom
     * background is the light or dark resource color, depending on isLightOverride.
     */
    private fun convertThemeForTeamWidget(appTheme: AppTheme, teamColor: Int, isLightOverride: Boolean): AppTheme {
        // A pure black team color (ignoring alpha) is replaced by a dark grey
        val teamColor = if(teamColor and 0xffffff == 0) 0xff222222.toInt() else teamColor
        val teamColorDark = makeColorDarker(teamColor, 0.2)
        val teamColorLight0 = makeColorLighter(teamColor, 0.2)
        val teamColorLight1 = makeColorLighter(teamColor, 0.4)
        return appTheme.copy(
                primaryColor = teamColor,
                primaryDarkColor = teamColorDark,
                widgetBackgroundBot = if (isLightOverride) context.getColor(R.color.team_widget_background_light) else context.getColor(R.color.team_widget_background_dark),
                widgetAccentBot = teamColorLight0,
                widgetAccentMid = teamColorLight1
        )
    }

    /**
     * The closest-color match is only used when no theme has the wanted identifier, and the
     * current theme only when that match is also null.
     */
    private suspend fun createAppThemeForTeamColor(teamColor: Int): AppTheme {
        val isLightOverride = teamColor.isLight()
        val themeIdentifierToUse = if(isLightOverride) "White" else "Standard"
        val allThemes = appThemeServiceProxy.getAllThemesSuspending()
        val appTheme = allThemes.firstOrNull { it.identifier == themeIdentifierToUse }
                       ?: allThemes.findClosestThemeForPrimaryColor(teamColor)
                       ?: appThemeServiceProxy.getThemeSuspending()

        return convertThemeForTeamWidget(appTheme, teamColor, isLightOverride)
    }
    /**
     * Only a main color with exactly three entries gives an RGB color; any other size yields null,
     * and the caller then uses the default team color.
     */
    private fun getColor(teamContract: TeamContract) = if (teamContract.mainColor.size == 3) {
        Color.rgb(
                teamContract.mainColor[0].toInt(),
                teamContract.mainColor[1].toInt(),
                teamContract.mainColor[2].toInt()
        )
    } else null

    private suspend fun loadTeamThumbnailBadge(teamContract: TeamContract?): Bitmap? {
        // Takes only the first bitmap the loader flow emits; a missing thumbnail or an empty flow
        // gives null.
        return teamContract?.badgeImage?.thumbnail?.let { bitmapLoader.load(it).firstOrNull() }
    }

    private suspend fun loadTeamTinyBadge(teamContract: TeamContract?): Bitmap? {
        // A null contract returns null before any tiny badge URL is looked up.
        return (teamContract ?: return null).getTinyBadgeUrl()?.let { bitmapLoader.load(it).firstOrNull() }
    }

    override suspend fun createTeamWidgetState(
            widget: TeamWidget
    ) = coroutineScope<TeamWidgetState> {
        val team = widget?.team
        val teamColor = team?.let { getColor(it) } ?: context.getColor(R.color.team_widget_default_team_color)

        // All badges are loaded in parallel
        val badgeRequests = listOf(
            async { loadTeamThumbnailBadge(team) },
            async { loadTeamTinyBadge(widget?.matchUpcoming?.homeTeam) },
            async { loadTeamTinyBadge(widget?.matchUpcoming?.awayTeam) },
            async { loadTeamTinyBadge(widget?.matchPrevious?.homeTeam) },
            async { loadTeamTinyBadge(widget?.matchPrevious?.awayTeam) }
        )

        // Inside coroutineScope, a failure in any load cancels the others and makes this call
        // throw.
        val results = badgeRequests.awaitAll()
        val appTheme = createAppThemeForTeamColor(teamColor)
        // The results indices follow the order of badgeRequests: 0 is the team badge, 1–2 are the
        // upcoming home and away badges, and 3–4 are the previous home and away badges.
        TeamWidgetState(
                teamWidget = widget,
                appTheme = appTheme,
                teamBadgeBitmap = results[0],
                homeTeamUpcomingMatchFlag = results[1],
                awayTeamUpcomingMatchFlag = results[2],
                homeTeamPreviousMatchFlag = results[3],
                awayTeamPreviousMatchFlag = results[4]
        )
    }

    /**
     * Uses the non-suspending getTheme, so this can be called outside a coroutine.
     */
    override fun createTeamWidgetStateEmpty() = TeamWidgetState(
            teamWidget = null,
            appTheme = appThemeServiceProxy.getTheme(),
            teamBadgeBitmap = null,
            homeTeamUpcomingMatchFlag = null,
            awayTeamUpcomingMatchFlag = null,
            homeTeamPreviousMatchFlag = null,
            awayTeamPreviousMatchFlag = null
    )
}
