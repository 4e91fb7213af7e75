/*
 * Renders each team's recent form into an existing view tree. consumeState passes only
 * HeadToHeadInfo on to applyTrends and ignores the other states. applyTrends shows the form card
 * when either team has trends and fills each team's row through setTrendForTeam. Each row gets the
 * team name and one badge per trend item, with badges found by tag.
 */
package se.velrivik.livescore.activities.match.headToHead

import android.view.View
import android.widget.TextView
import com.appsflyer.R
import se.velrivik.livescore.domain.HeadToHead
import se.velrivik.livescore.domain.TrendItem
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive

class HeadToHeadViewImpl(
    private val rootView: View,
    private val homeTeamName: String,
    private val awayTeamName: String
) : HeadToHeadView {
    private fun applyTrends(headToHead: HeadToHead) {
        val trendsHomeTeam = headToHead.trendsHomeTeam
        val trendsAwayTeam = headToHead.trendsAwayTeam

        // True when at least one team has trends. For example, with three home items and an empty
        // away list, the card is shown and setTrendForTeam hides only the away row.
        val isTrendAvailable = !trendsHomeTeam.isEmpty() || !trendsAwayTeam.isEmpty()

        val trendsCardView= rootView.findViewById<View>(R.id.form_card)

        // With no trends, neither row is touched and only the card is hidden below.
        if (isTrendAvailable) {
            val trendsHomeTeamView = rootView.findViewById<View>(R.id.form_home_team)
            setTrendForTeam(trendsHomeTeam, trendsHomeTeamView, homeTeamName)

            val trendsAwayTeamView = rootView.findViewById<View>(R.id.form_away_team)
            setTrendForTeam(trendsAwayTeam, trendsAwayTeamView, awayTeamName)
        }
        trendsCardView.visibleIf(isTrendAvailable)
    }

    private fun setTrendForTeam(
        trendList: Collection<TrendItem>,
        trendsTeamView: View,
        teamName: String
    ) {
        trendsTeamView.visibleIf(trendList.isNotEmpty())

        trendsTeamView
            .findViewById<TextView>(R.id.text)
            .text = teamName

        // Badges past the end of the list are never hidden here, so they keep whatever visibility
        // they had before.
        var trendCounter = 0
        trendList.forEach {
            trendCounter++
            val trendView = trendsTeamView.findViewWithTag<TextView>("form_$trendCounter") ?: return@forEach
            trendView.visibility = View.VISIBLE
            trendView.setOnClickListener(null)
            // Labels are compared case-insensitively. Any label other than W, L or D leaves the
            // badge visible with its previous text and background.
            when {
                it.outcomeLabel.equals("W", ignoreCase = true) -> {
                    trendView.setText(R.string.win_short)
                    trendView.setBackgroundResource(R.drawable.form_background_win)
                }
                it.outcomeLabel.equals("L", ignoreCase = true) -> {
                    trendView.setText(R.string.loss_short)
                    trendView.setBackgroundResource(R.drawable.form_background_loss)
                }
                it.outcomeLabel.equals("D", ignoreCase = true) -> {
                    trendView.setText(R.string.draw_short)
                    trendView.setBackgroundResource(R.drawable.form_background_draw)
                }
            }
        }
    }

    override fun consumeState(state: HeadToHeadState) {
        when (state) {
            HeadToHeadState.Init -> Unit
            HeadToHeadState.NoData -> Unit
            is HeadToHeadState.Content.HeadToHeadInfo -> applyTrends(state.headToHead)
        }.exhaustive
    }
}
