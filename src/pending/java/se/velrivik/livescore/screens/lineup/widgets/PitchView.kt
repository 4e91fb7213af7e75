/*
 * Shows the home and away lineups on a pitch header, with team titles, badges and "no lineup"
 * notices. The constructor looks up the child views, fills in the fixed text and badges, and wraps
 * each child of the two player containers in a PitchRow; every row shares one click relay.
 * updateWithLineup then splits each lineup into a goalkeeper and outfield players and fills the
 * rows by the formation's counts. Away lineups are reversed so they fill from the other end of the
 * pitch. Player clicks from any row come out through observerClicks.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.entities.PitchLineup

class PitchView(
    private val context: Context,
    homeTeamName: String,
    awayTeamName: String,
    homeTeamBadge: Image,
    awayTeamBadge: Image,
    imageLoader: ImageLoader,
    val headerView: View
) {

    private val pitchContainer: ViewGroup = headerView.findViewById(R.id.pitch_container)
    private val homeTeamPlayersContainer: LinearLayout = headerView.findViewById(R.id.home_team_players_container)
    private val awayTeamPlayersContainer: LinearLayout = headerView.findViewById(R.id.away_team_players_container)
    private val homeTeamBadgeView: ImageView = headerView.findViewById(R.id.homeTeamBadge)
    private val awayTeamBadgeView: ImageView = headerView.findViewById(R.id.awayTeamBadge)
    private val titleHomeTeam: TextView = headerView.findViewById(R.id.titleHomeTeam)
    private val titleAwayTeam: TextView = headerView.findViewById(R.id.titleAwayTeam)
    private val noLineupHomeTeam: TextView = headerView.findViewById(R.id.home_team_no_lineup)
    private val noLineupAwayTeam: TextView = headerView.findViewById(R.id.away_team_no_lineup)

    /**
     * Shared by every PitchRow. A PublishRelay never terminates and only delivers clicks that
     * happen after a caller subscribes.
     */
    private val clickRelay = PublishRelay.create<Player>()
    private val homeTeamGoalkeeper: PitchRow
    private val homeTeamRows: List<PitchRow>
    private val awayTeamRows: List<PitchRow>
    private val awayTeamGoalkeeper: PitchRow

    init {

        val background = headerView.background
        // mutate() gives this view its own drawable state, so setting a repeating tile mode does
        // not change other users of the same bitmap resource.
        if (background != null && background is BitmapDrawable) {
            background.mutate()
            background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

        // Both notices are set up front; updateWithLineup only toggles whether they are visible.
        noLineupHomeTeam.text = context.getString(R.string.no_lineup_reported_for_x, homeTeamName)
        noLineupAwayTeam.text = context.getString(R.string.no_lineup_reported_for_x, awayTeamName)

        titleHomeTeam.visibility = View.VISIBLE
        titleHomeTeam.text = homeTeamName
        titleAwayTeam.visibility = View.VISIBLE
        titleAwayTeam.text = awayTeamName

        imageLoader.load(
            ImageRequest.Builder()
                .from(homeTeamBadge.thumbnail ?: "")
                .into(homeTeamBadgeView)
                .forceLoading()
                .build()
        )

        imageLoader.load(
            ImageRequest.Builder()
                .from(awayTeamBadge.thumbnail ?: "")
                .into(awayTeamBadgeView)
                .forceLoading()
                .build()
        )

        (if (pitchContainer.layoutParams != null) pitchContainer.layoutParams else ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )).also {
            // If the container has no layout params yet, a match_parent MarginLayoutParams is
            // created first, and its height is then replaced by the lineup_min_height dimension in
            // pixels.
            it.height = context.resources.getDimensionPixelSize(R.dimen.lineup_min_height)
            pitchContainer.layoutParams = it
        }

        val isVerySmallScreen = Util.isVerySmallScreen(context)
        // The home goalkeeper is the first child, the away goalkeeper the last one
        homeTeamGoalkeeper = PitchRow(context, imageLoader, clickRelay, isVerySmallScreen, homeTeamPlayersContainer.getChildAt(0) as ViewGroup)
        // Home rows are children 1 through count-1 because child 0 is the keeper. Away rows are
        // children 0 through count-2 because the last child is the keeper. With five children, the
        // home rows are indices 1 to 4 and the away rows are indices 0 to 3.
        homeTeamRows = (1 until homeTeamPlayersContainer.childCount)
            .map { PitchRow(context, imageLoader, clickRelay, isVerySmallScreen, homeTeamPlayersContainer.getChildAt(it) as ViewGroup) }
            .toList()
        awayTeamRows = (0 until awayTeamPlayersContainer.childCount - 1)
            .map { PitchRow(context, imageLoader, clickRelay, isVerySmallScreen, awayTeamPlayersContainer.getChildAt(it) as ViewGroup) }
            .toList()
        awayTeamGoalkeeper = PitchRow(
            context,
            imageLoader,
            clickRelay,
            isVerySmallScreen,
            awayTeamPlayersContainer.getChildAt(awayTeamPlayersContainer.childCount - 1) as ViewGroup
        )
    }

    private fun updateLineup(goalkeeper: PitchRow, players: List<PitchRow>, lineup: PitchLineup, isHomeLineup: Boolean) {
        // Reversing the away formation fills the away container from its far end. For example, [4,
        // 4, 2] becomes [2, 4, 4], and the outfield players are reversed to match.
        val formation = if (isHomeLineup) lineup.formation else lineup.formation.reversed()
        // The first player is always used as the goalkeeper. An empty players list throws here,
        // because subList(1, 0) is out of range.
        val remainingPlayers = if (isHomeLineup) lineup.players.subList(1, lineup.players.size) else lineup.players.subList(1, lineup.players.size).reversed()
        updatePlayers(lineup.players.first(), remainingPlayers, goalkeeper, players, formation)
    }

    private fun updatePlayers(goalkeeper: LineupPlayer, players: List<LineupPlayer>, goalkeeperRow: PitchRow, pitchRows: List<PitchRow>, formation: List<Int>) {
        goalkeeperRow.updateWithPlayer(goalkeeper)
        // Every row is hidden first, so rows beyond the formation's length stay hidden. This
        // assumes updateWithPlayers shows the rows it fills.
        pitchRows.forEach {
            it.hide()
        }

        var offset = 0
        // For [4, 4, 2], the rows get players 0–4, 4–8 and 8–10. An IndexOutOfBoundsException is
        // thrown if the formation has more entries than there are rows, or if its counts add up to
        // more than the outfield players.
        formation.forEachIndexed { rowIndex, count ->
            pitchRows[rowIndex].updateWithPlayers(players.subList(offset, offset + count))
            offset += count
        }
    }

    /**
     * Exposes the shared relay as a read-only Observable.
     */
    fun observerClicks(): Observable<Player> = clickRelay

    fun updateWithLineup(homeTeamLineup: PitchLineup? = null, awayTeamLineup: PitchLineup? = null) {

        // A null lineup only shows that team's notice and leaves that side's rows as they were.
        pitchContainer.visibility = View.VISIBLE
        homeTeamLineup?.also { lineup ->
            noLineupHomeTeam.visibility = View.GONE
            updateLineup(homeTeamGoalkeeper, homeTeamRows, lineup, true)
        } ?: run { noLineupHomeTeam.visibility = View.VISIBLE }

        // Away Team
        awayTeamLineup?.also { lineup ->
            noLineupAwayTeam.visibility = View.GONE
            updateLineup(awayTeamGoalkeeper, awayTeamRows, lineup, false)
        } ?: run { noLineupAwayTeam.visibility = View.VISIBLE }
    }

    /**
     * The goalkeeper rows are separate from the outfield lists, so each list is themed on its own.
     */
    fun updateWithTheme(theme: AppTheme) {
        homeTeamGoalkeeper.updateWithTheme(theme)
        awayTeamGoalkeeper.updateWithTheme(theme)
        homeTeamRows.forEach { it.updateWithTheme(theme) }
        awayTeamRows.forEach { it.updateWithTheme(theme) }
    }
}
