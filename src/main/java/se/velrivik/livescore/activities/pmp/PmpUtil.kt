/*
 * Renders a post-match preview into a LinearLayout, one inflated row per item. addEventsToLayout
 * clears the layout, then adds goal rows with period headers, then an aggregate-score row, then a
 * penalties row. Goal and penalty rows appear only once the match has ended. The aggregate row
 * appears whenever an aggregate score is present. The goal helper reads the layout's child count,
 * so it depends on running first after the layout is cleared.
 */
package se.velrivik.livescore.activities.pmp

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.ScoreHolderContract
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.misc.Util
import java.util.Locale

object PmpUtil {

    private fun addAggreatedScoreToLayout(
        state: PmpState,
        layout: LinearLayout,
        resources: Resources,
        inflater: LayoutInflater
    ) {
        val score = state.aggregateScore
        if (score != null) {
            val view = inflater.inflate(R.layout.item_post_match_preview_aggregated_score, layout, false)
            val aggregatedText = view.findViewById<TextView>(R.id.previewItemCategoryText)
            val scoreTextView = view.findViewById<TextView>(R.id.previewItemScoreTextView)

            aggregatedText.text = resources.getString(R.string.aggregated)
            scoreTextView.text = score.toFormattedString()
            layout.addView(view)
        }
    }

    private fun addGoalEventsToLayout(
        state: PmpState,
        layout: LinearLayout,
        resources: Resources,
        inflater: LayoutInflater
    ) {
        // Starting at FIRST_HALF means first-half goals get no header. For goals in FIRST_HALF,
        // SECOND_HALF, FIRST_EXTRA and SECOND_EXTRA, the rows come out as goal, second-half
        // header, goal, extra-time header, goal, goal.
        var prevPeriodType = PeriodType.FIRST_HALF
        for (g in state.goals) {
            var newPeriodType = g.period

            if (newPeriodType != prevPeriodType) {
                // Check if we need to add a period text
                var addNewText = false

                // Only these three periods can start a header. Any other period value is folded
                // into the previous one.
                if (newPeriodType === PeriodType.SECOND_HALF || newPeriodType == PeriodType.FIRST_EXTRA || newPeriodType === PeriodType.SECOND_EXTRA) {
                    addNewText = true

                    // Both extra-time halves share a single header, so the move from the first to
                    // the second extra half adds none.
                    if (prevPeriodType === PeriodType.FIRST_EXTRA && newPeriodType === PeriodType.SECOND_EXTRA) {
                        addNewText = false
                    }
                } else {
                    // Any other period keeps the previous one
                    newPeriodType = prevPeriodType
                }

                // A header is skipped when no row exists yet, so a match whose first goal falls in
                // the second half shows no header above it.
                if (addNewText && layout.childCount > 0) {
                    val periodView = inflater.inflate(R.layout.item_post_match_preview_period, layout, false)
                    val textView = periodView.findViewById<TextView>(R.id.previewItemPeriodTextView)
                    // SECOND_HALF gets the second-half text, and both extra periods get the
                    // extra-time text.
                    textView.text = if (newPeriodType === PeriodType.SECOND_HALF) resources.getString(R.string.second_half_shortext) else resources.getString(R.string.extra_second_half_shortext)
                    layout.addView(periodView)
                }
            }

            val view = inflater.inflate(R.layout.item_post_match_preview_goal_event, layout, false)

            val matchMinuteTv = view.findViewById<TextView>(R.id.goalMatchTimeTv)
            // A positive addedTime gives, for example, "45' + 2". A null or zero value gives just
            // "45'".
            if (g.addedTime != null && g.addedTime > 0) {
                matchMinuteTv.text = String.format(Locale.getDefault(), "%1\$d' + %2\$d", g.matchMinute, g.addedTime)
            } else {
                matchMinuteTv.text = String.format(Locale.getDefault(), "%1\$d'", g.matchMinute)
            }

            // Show on which side the goal event should appear
            val rbTeamView = view.findViewById<TextView>(if (g.teamId == state.homeTeamId) R.id.goalPlayerRb else R.id.goalPlayerLb)


            var playerName: String? = Util.abbreviateFirstName(g.playerName)
            // A null abbreviation falls back to the unknown text, and the flag suffix is appended
            // afterwards in either case.
            if (playerName == null) {
                playerName = resources.getString(R.string.unknown)
            }
            playerName += buildFlagString(g.flag, resources)

            rbTeamView.text = playerName

            layout.addView(view)

            // newPeriodType was reset to the previous period for untracked values, so such goals
            // never cause a later header to repeat.
            prevPeriodType = newPeriodType
        }
    }

    private fun addPenaltiesToLayout(
        state: PmpState,
        layout: LinearLayout,
        resources: Resources,
        inflater: LayoutInflater
    ) {
        val penalties = state.penaltiesScore
        if (penalties != null) {
            // Penalties reuse the aggregated-score row layout and change only the label.
            val view = inflater.inflate(R.layout.item_post_match_preview_aggregated_score, layout, false)
            val aggregatedText = view.findViewById<TextView>(R.id.previewItemCategoryText)
            val scoreTextView = view.findViewById<TextView>(R.id.previewItemScoreTextView)

            aggregatedText.text = resources.getString(R.string.penalties)
            scoreTextView.text = penalties.toFormattedString()
            layout.addView(view)
        }
    }

    /**
     * Penalty and own-goal flags add a parenthesised suffix such as " (…)", while null or any
     * other flag adds nothing.
     */
    private fun buildFlagString(flag: GoalLiveFeed.Flag?, resources: Resources): String {
        return when (flag) {
            GoalLiveFeed.Flag.PENALTY -> " (" + resources.getString(R.string.penalty_short_text) + ")"
            GoalLiveFeed.Flag.OWNGOAL -> " (" + resources.getString(R.string.own_goal) + ")"
            else -> ""
        }
    }

    /**
     * Formats the score as "home - away", for example "2 - 1".
     */
    private fun ScoreHolderContract.toFormattedString(): String =
        String.format(Locale.getDefault(), "%d - %d", home, away)

    fun addEventsToLayout(pmpState: PmpState, pmpLayout: LinearLayout, resources: Resources, inflater: LayoutInflater) {
        // Clearing first stops repeated calls from stacking rows and makes childCount start at
        // zero for the header rule.
        pmpLayout.removeAllViewsInLayout()

        if (pmpState.matchHasEnded) {
            addGoalEventsToLayout(pmpState, pmpLayout, resources, inflater)
        }

        addAggreatedScoreToLayout(pmpState, pmpLayout, resources, inflater)

        if (pmpState.matchHasEnded) {
            addPenaltiesToLayout(pmpState, pmpLayout, resources, inflater)
        }
    }

}
