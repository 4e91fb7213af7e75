/*
 * Draws both teams' lineups on a pitch layout whose home side lists its goalkeeper row first and
 * whose away side lists it last. The constructor finds the views, sets names, badges and
 * placeholder status texts, and wraps every row in a PitchRow sharing one click relay.
 * updateWithLineup splits each lineup by its formation into those rows, mirroring the away side,
 * while updateWithTheme recolours rows, header and background; both can be called repeatedly and
 * in any order.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.appsflyer.R
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.entities.PitchLineup
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.view.MessageBox

internal class PitchViewItemImpl(
    override val rootView: View,
    homeTeamName: String,
    awayTeamName: String,
    homeTeamBadgeUrl: String,
    awayTeamBadgeUrl: String,
    imageLoader: ImageLoader,
    private val appThemeProxy: AppThemeServiceProxy
) : PitchViewItem {

    private var theme: AppTheme? = null

    private val headerContainer: ViewGroup = rootView.findViewById(R.id.header_container)

    private val backgroundImage: ImageView = rootView.findViewById(R.id.background_image)
    private val homeLineupLayout: LinearLayout = rootView.findViewById(R.id.home_lineup_layout)
    private val awayLineupLayout: LinearLayout = rootView.findViewById(R.id.away_lineup_layout)

    private val homeTeamBadgeView: ImageView = rootView.findViewById(R.id.badge_home_view)
    private val awayTeamBadgeView: ImageView = rootView.findViewById(R.id.badge_away_view)

    private val homeDivider: View = rootView.findViewById(R.id.pitch_divider_home)
    private val homeTeamNameView: TextView = rootView.findViewById(R.id.team_name_home_view)

    private val awayDivider: View = rootView.findViewById(R.id.pitch_divider_away)
    private val awayTeamNameView: TextView = rootView.findViewById(R.id.team_name_away_view)

    private val homeStatusView: TextView = rootView.findViewById(R.id.status_home_view)
    private val awayStatusView: TextView = rootView.findViewById(R.id.status_away_view)

    private val messageView: MessageBox = rootView.findViewById(R.id.message)

    /**
     * Shared with every PitchRow, so taps on either team arrive on the single stream returned by
     * playerClicks.
     */
    private val playerClickRelay = PublishRelay.create<LineupPlayer>()

    private val homeGoalkeeperRow: PitchRow
    private val homeOutfieldRows: List<PitchRow>
    private val awayOutfieldRows: List<PitchRow>
    private val awayGoalkeeperRow: PitchRow

    init {
        val context = rootView.context
        rootView.background?.let { background ->
            if (background is BitmapDrawable) {
                // mutate gives this drawable its own state, so setting repeat tiling does not
                // change other drawables loaded from the same resource; non-bitmap backgrounds are
                // left alone.
                background.mutate()
                background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
        }

        // Placeholder texts, shown when updateWithLineup receives null for that side.
        homeStatusView.text = context.getString(R.string.lineup_not_configured, homeTeamName)
        awayStatusView.text = context.getString(R.string.lineup_not_configured, awayTeamName)

        homeTeamNameView.visibility = View.VISIBLE
        homeTeamNameView.text = homeTeamName

        awayTeamNameView.visibility = View.VISIBLE
        awayTeamNameView.text = awayTeamName

        imageLoader.load(ImageRequest.Builder().from(homeTeamBadgeUrl).into(homeTeamBadgeView).forceLoading().build())
        imageLoader.load(ImageRequest.Builder().from(awayTeamBadgeUrl).into(awayTeamBadgeView).forceLoading().build())

        // Existing layout params are kept and only their height is set to the margin_24 dimension;
        // if there are none, MATCH_PARENT margin params are made. Reassigning layoutParams is what
        // makes the new height take effect.
        val headerMargin = context.resources.getDimensionPixelSize(R.dimen.margin_24)
        headerContainer.layoutParams = if (headerContainer.layoutParams != null) {
            headerContainer.layoutParams
        } else {
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.let {
            it.apply {
                height = headerMargin
            }
        }

        val rightToLeft = Util.isRtl(context)
        // Home layout: child 0 is the goalkeeper row and children 1 to childCount-1 are outfield
        // rows, top to bottom.
        homeGoalkeeperRow = PitchRow(context, imageLoader, playerClickRelay, rightToLeft, homeLineupLayout.getChildAt(0) as ViewGroup)
        homeOutfieldRows = List(homeLineupLayout.childCount - 1) {
            val row = homeLineupLayout.getChildAt(it + 1)
            PitchRow(context, imageLoader, playerClickRelay, rightToLeft, row as ViewGroup)
        }
        // Away layout is the mirror: children 0 to childCount-2 are outfield rows and the last
        // child is the goalkeeper row. Every child must be a ViewGroup or the cast throws.
        awayOutfieldRows = List(awayLineupLayout.childCount - 1) {
            val row = awayLineupLayout.getChildAt(it)
            PitchRow(context, imageLoader, playerClickRelay, rightToLeft, row as ViewGroup)
        }
        awayGoalkeeperRow = PitchRow(
            context,
            imageLoader,
            playerClickRelay,
            rightToLeft,
            awayLineupLayout.getChildAt(awayLineupLayout.childCount - 1) as ViewGroup
        )
    }

    private fun updateLineup(
        goalkeeperRow: PitchRow,
        outfieldRows: List<PitchRow>,
        lineup: PitchLineup,
        isHome: Boolean
    ) {
        // An empty list returns here without touching the rows, so rows from an earlier lineup
        // stay shown although updateWithLineup has already hidden the status view.
        if (lineup.players.isEmpty())
            return
        // Away rows are filled in reverse order
        val formation = if (isHome) lineup.formation else lineup.formation.reversed()
        // For the away side both formation and outfield players are reversed, since its rows run
        // toward its goalkeeper at the bottom. Example: formation [4,4,2] with 11 players becomes
        // [2,4,4], so away row 0 gets players 10 and 9, row 1 gets 8 to 5, and the row next to the
        // goalkeeper gets 4 to 1.
        val playersWithoutGk = if (isHome) lineup.players.subList(
            1,
            lineup.players.size
        ) else lineup.players.subList(1, lineup.players.size).reversed()
        // The first player in the list is always taken as the goalkeeper.
        updatePlayers(lineup.players[0], playersWithoutGk, goalkeeperRow, outfieldRows, formation)
    }

    private fun updatePlayers(
        player: LineupPlayer,
        remainingPlayers: List<LineupPlayer>,
        goalkeeperRow: PitchRow,
        outfieldRows: List<PitchRow>,
        formation: List<Int>
    ) {
        // index walks through remainingPlayers by each row's count. Example: formation [4,3,3]
        // with 10 players gives row 0 indices 0-3, row 1 4-6 and row 2 7-9. The counts must not
        // sum past the list size and the formation must not have more entries than outfieldRows,
        // or subList or the row lookup throws.
        var index = 0
        goalkeeperRow.updateWithPlayer(player)
        // Hiding every outfield row first leaves rows beyond the formation's length hidden, for
        // example with a three-entry formation on a layout with more rows.
        outfieldRows.forEach {
            it.hide()
        }
        formation.forEachIndexed { row, i ->
            val playersSubList = remainingPlayers.subList(index, i + index)
            outfieldRows[row].updateWithPlayers(playersSubList)
            index += i
        }
    }

    override fun updateWithLineup(homeLineup: PitchLineup?, awayLineup: PitchLineup?) {
        headerContainer.visibility = View.VISIBLE

        // does it have a lineup?
        if (homeLineup != null) {
            // we have homeLineup, can't be any status view
            homeStatusView.visibility = View.GONE

            updateLineup(homeGoalkeeperRow, homeOutfieldRows, homeLineup, true)
        } else {
            // Show properStatusView here
            homeStatusView.visibility = View.VISIBLE
        }
        // does it have a lineup?
        if (awayLineup != null) {
            // we have awayLineup, can't be any status view
            awayStatusView.visibility = View.GONE

            updateLineup(awayGoalkeeperRow, awayOutfieldRows, awayLineup, false)
        } else {
            // Show properStatusView here
            awayStatusView.visibility = View.VISIBLE
        }
    }

    override fun updateWithTheme(theme: AppTheme) {
        this.theme = theme

        // Darkness comes from appThemeProxy, not from the theme argument, which is only passed on
        // to the rows.
        val backgroundIsDark = appThemeProxy.isDarkModeEnabled()
        homeGoalkeeperRow.updateWithTheme(backgroundIsDark, theme)
        awayGoalkeeperRow.updateWithTheme(backgroundIsDark, theme)
        homeOutfieldRows.forEach {
            it.updateWithTheme(backgroundIsDark, theme)
        }
        awayOutfieldRows.forEach {
            it.updateWithTheme(backgroundIsDark, theme)
        }

        val context = rootView.context
        val textColor: Int
        val dividerColor: Int
        // Dark: dark label text, toolbar-icon divider, solid primary header and a background image
        // faded to 10% opacity. Light: label text, dark-label divider, the field toolbar drawable
        // and a fully opaque image.
        if (backgroundIsDark) {
            textColor = context.getColor(R.color.label_dark)
            dividerColor = context.getColor(R.color.toolbar_icon_dark)
        } else {
            textColor = context.getColor(R.color.label)
            dividerColor = context.getColor(R.color.label_dark)
        }

        homeDivider.setBackgroundColor(dividerColor)
        awayDivider.setBackgroundColor(dividerColor)
        homeTeamNameView.setTextColor(textColor)
        awayTeamNameView.setTextColor(textColor)
        headerContainer.background = if (backgroundIsDark) {
            ColorDrawable(context.getColor(R.color.primary))
        } else ContextUtil.getDrawableCompat(context, R.drawable.field_settings_toolbar)

        backgroundImage.alpha = if (backgroundIsDark) 0.1f else 1f
    }

    /**
     * Returns the relay itself as an Observable; a relay emits no completion or error, so
     * subscribers stay attached until they dispose.
     */
    override fun playerClicks(): Observable<LineupPlayer> = playerClickRelay

    override fun showMessageView() {
        messageView.makeVisible()
    }

    override fun hideMessageView() {
        messageView.makeGone()
    }
}
