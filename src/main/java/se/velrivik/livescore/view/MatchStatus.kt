/*
 * Shows one match as two team names with badges around a middle area that holds the score, the
 * kickoff time or a stopped-match status, plus a sub header with the live minute, a relative day
 * or a date. updateMatchData redraws everything from a Match. enableKickoffCounter swaps the
 * middle area for a per-second countdown and sets a flag, and while that flag is set
 * updateMatchData refreshes only the team parts. disableKickoffCounter stops the timer and clears
 * the flag, and the views it hid stay hidden until the next updateMatchData call shows them again.
 */
package se.velrivik.livescore.view

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.BadgeUtil
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.R

/**
 * Shows the teams of a match together with its score, kickoff time or status.
 */
class MatchStatus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by enableKickoffCounter and cleared by disableKickoffCounter; while true,
     * updateMatchData returns after the team views so it does not overwrite or re-show what the
     * countdown hid.
     */
    private var kickoffCounterActive = false

    /**
     * Kept so a restart or disable can cancel the running timer; null when no countdown is
     * running.
     */
    private var kickoffTimer: CountDownTimer? = null

    init {
        // The child views looked up later by findViewById all come from this layout, so it must be
        // inflated before any update call.
        inflate(context, R.layout.match_status, this)
    }

    /**
     * A placeholder team gets no tap handler, and any handler left on these reused views from an
     * earlier match is removed.
     */
    private fun setClickableTeam(team: Team, badge: View, name: View) {
        if (!team.isPlaceholder) {
            badge.setOnClickListener { Util.openTeam(context as Activity, team, Value.EVENT_LIST_HEADER.value) }
            name.setOnClickListener { Util.openTeam(context as Activity, team, Value.EVENT_LIST_HEADER.value) }
        } else {
            clearTeamClicks(badge, name)
        }
    }

    /**
     * Setting a listener made the views clickable; unclickable again, a tap reaches the parent as
     * on a new view.
     */
    private fun clearTeamClicks(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    @JvmOverloads
    fun updateMatchData(match: Match, clickableTeams: Boolean = true, showDate: Boolean = true) {
        findViewById<ForzaTextView>(R.id.home_team_name).text = match.homeTeam.name
        findViewById<ForzaTextView>(R.id.away_team_name).text = match.awayTeam.name

        if (match.hasBeenPlayed()) {
            MatchView.styleTeamNames(
                match,
                findViewById(R.id.home_team_name),
                findViewById(R.id.away_team_name)
            )
        } else {
            // Clears only the strike-through bit and keeps the other paint flags, so none is left
            // over from a match shown earlier in this view.
            findViewById<ForzaTextView>(R.id.home_team_name).paintFlags =
                    findViewById<ForzaTextView>(R.id.home_team_name).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            findViewById<ForzaTextView>(R.id.away_team_name).paintFlags =
                    findViewById<ForzaTextView>(R.id.away_team_name).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        val homeBadgeId = match.homeTeam.id
        BadgeUtil.loadTeamBadge(homeBadgeId, findViewById(R.id.home_team_badge), context)

        val awayBadgeId = match.awayTeam.id
        BadgeUtil.loadTeamBadge(awayBadgeId, findViewById(R.id.away_team_badge), context)

        // With clickableTeams false, all four views are reset so no handler from an earlier bind
        // survives.
        if (clickableTeams) {
            setClickableTeam(
                match.homeTeam,
                findViewById(R.id.home_team_badge),
                findViewById(R.id.home_team_name)
            )
            setClickableTeam(
                match.awayTeam,
                findViewById(R.id.away_team_badge),
                findViewById(R.id.away_team_name)
            )
        } else {
            clearTeamClicks(
                findViewById(R.id.home_team_badge),
                findViewById(R.id.home_team_name),
                findViewById(R.id.away_team_badge),
                findViewById(R.id.away_team_name)
            )
        }

        // nothing more needed if the counter is running
        if (kickoffCounterActive) {
            return
        }


        val liveStatus = match.matchLiveStatus
        // A flag on the match or any of these live states shows a status text instead of a score
        // or time; when liveStatus is null or has no text resource, the postponed text is used.
        if (match.isPostponed || match.isCancelled || liveStatus == MatchLiveStatus.POSTPONED ||
            liveStatus == MatchLiveStatus.INTERRUPTED || liveStatus == MatchLiveStatus.SUSPENDED ||
            liveStatus == MatchLiveStatus.CANCELLED || liveStatus == MatchLiveStatus.ABANDONED
        ) {
            findViewById<ForzaTextView>(R.id.match_state_main).visibility = View.INVISIBLE
            findViewById<ForzaTextView>(R.id.match_state_sub_header_2).visibility =
                    View.VISIBLE
            findViewById<ForzaTextView>(R.id.match_state_sub_header_2).setText(liveStatus?.textResource
                    ?: R.string.matchPostponed)
        } else {
            // The official score wins, and the user-reported full-time score is used only when it
            // is null; with neither, the kickoff time is shown.
            val score = match.score ?: match.userReportedFullTimeScore
            if (score != null) {
                findViewById<ForzaTextView>(R.id.match_state_main).visibility = View.VISIBLE
                findViewById<ForzaTextView>(R.id.match_state_sub_header_2).visibility =
                        View.GONE

                // Home goals first, so 2 and 1 give "2-1".
                findViewById<ForzaTextView>(R.id.match_state_main).text =
                        String.format(Locale.getDefault(), "%d-%d", score.homeTeamGoals, score.awayTeamGoals)
                findViewById<ForzaTextView>(R.id.match_am_pm).visibility =
                        View.GONE
            } else {
                findViewById<ForzaTextView>(R.id.match_state_main).visibility = View.VISIBLE
                findViewById<ForzaTextView>(R.id.match_state_sub_header_2).visibility =
                        View.GONE
                // This follows the device's 12/24-hour setting: 24-hour shows e.g. "19:45" in the
                // default locale, while 12-hour shows "7:45" here and "PM" in the separate am/pm
                // view.
                if (DateFormat.is24HourFormat(context)) {
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    findViewById<ForzaTextView>(R.id.match_state_main).text =
                            sdf.format(match.kickoffAt)
                    findViewById<ForzaTextView>(R.id.match_am_pm).visibility =
                            View.GONE
                } else {
                    val sdf = SimpleDateFormat("h:mm", Locale.US)
                    val sdfPmAm = SimpleDateFormat("aa", Locale.US)

                    findViewById<ForzaTextView>(R.id.match_state_main).text =
                            sdf.format(match.kickoffAt)
                    findViewById<ForzaTextView>(R.id.match_am_pm).text =
                            sdfPmAm.format(match.kickoffAt)
                    findViewById<ForzaTextView>(R.id.match_am_pm).visibility =
                            View.VISIBLE
                }
            }
        }

        val now = Calendar.getInstance()
        // Compares today with the kickoff day; the branches below read 0 as today, -1 as yesterday
        // and 1 as tomorrow.
        val dayDifference = Util.dayDifference(now.time, match.kickoffAt)
        if (showDate) {
            findViewById<ForzaTextView>(R.id.match_state_sub_header).visibility =
                    View.VISIBLE

            // During play the sub header shows the status's own text when it has one, otherwise
            // the match minute worked out with the remote service.
            if (match.isMatchOngoing) {
                findViewById<ForzaTextView>(R.id.match_state_sub_header).text =
                        if (liveStatus.textResource != null) context.getText(liveStatus.textResource as Int)
                        else match.getDisplayMatchMinute(
                            (context.applicationContext as ForzaApplication).getRemoteService()
                        )
            } else {
                if (dayDifference == 0) {
                    findViewById<ForzaTextView>(R.id.match_state_sub_header).setText(
                        R.string.today
                    )
                } else if (dayDifference == -1) {
                    findViewById<ForzaTextView>(R.id.match_state_sub_header).setText(
                        R.string.yesterday
                    )
                } else if (dayDifference == 1) {
                    findViewById<ForzaTextView>(R.id.match_state_sub_header).setText(
                        R.string.tomorrow
                    )
                }
                else if (dayDifference >= 2 && dayDifference <= 6) {
                    val clickedMatch = Calendar.getInstance(Locale.getDefault())
                    clickedMatch.time = match.kickoffAt

                    val clickedMatchDayOfWeek = clickedMatch.get(Calendar.DAY_OF_WEEK)

                    val symbols = DateFormatSymbols(Locale.getDefault())
                    // The weekdays array has its names at indices 1 to 7, matching
                    // Calendar.DAY_OF_WEEK values, so that value indexes it directly.
                    val weekDays = symbols.weekdays
                    findViewById<ForzaTextView>(R.id.match_state_sub_header).text =
                            weekDays[clickedMatchDayOfWeek]
                } else {
                    val sdf = SimpleDateFormat("d MMM", Locale.getDefault())
                    findViewById<ForzaTextView>(R.id.match_state_sub_header).text =
                            sdf.format(match.kickoffAt)
                }
            }
        } else {
            findViewById<ForzaTextView>(R.id.match_state_sub_header).visibility =
                    View.GONE

            // Without the date line, the short status text goes into the second sub header if
            // there is one; otherwise that view keeps the visibility chosen above.
            if (liveStatus != null && liveStatus.textResourceShort != null) {
                val shortStatus = liveStatus.textResourceShort.toInt()
                findViewById<ForzaTextView>(R.id.match_state_sub_header_2).visibility =
                        View.VISIBLE
                findViewById<ForzaTextView>(R.id.match_state_sub_header_2).setText(shortStatus)
            }
        }
    }

    fun enableKickoffCounter(match: Match) {

        // Milliseconds left until kickoff; a kickoff already past gives zero or less, and
        // CountDownTimer then calls onFinish at once from start().
        val compareValue = match.kickoffAt.time - System.currentTimeMillis()


        // Stops an earlier countdown so two timers never write to the same text view.
        kickoffTimer?.cancel()
        val countDownTimer = object : CountDownTimer(compareValue, 1000L) {

            // Shows all zeros and turns the counter off, which also hides the countdown view.
            override fun onFinish() {
                findViewById<ForzaTextView>(R.id.countdown_text).text = String.format("%02d:%02d:%02d", 0, 0, 0)
                disableKickoffCounter()
            }

            // Example: millis 5,430,000 gives hrs 1, mins (5,430,000 − 3,600,000) / 60,000 = 30,
            // and secs (5,430,000 − 3,600,000 − 1,800,000) / 1000 = 30, so "01:30:30". The day
            // count adds the current hour, so 30 hours left at 20:00 gives 50 / 24 = 2 and shows
            // the days text, while at 10:00 it gives 40 / 24 = 1 and shows "30:MM:SS", because hrs
            // is never capped at 24.
            override fun onTick(millis: Long) {

                // convert milliseconds to hrs and mins
                val hrs = millis / 3600000
                var mins = millis - hrs * 3600000

                var hrsPrimary = hrs
                // count calendar days until kickoff, starting from the current hour of the day
                hrsPrimary += Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val days = hrsPrimary / 24

                mins /= 60000
                val secs = (millis - hrs * 3600000 - mins * 60000) / 1000
                val kickoffTime = String.format(Locale.US, "%02d:%02d:%02d", hrs, mins, secs)
                findViewById<ForzaTextView>(R.id.countdown_text).text =
                        if (days >= 2) resources.getString(R.string.xd_days, days) else kickoffTime
            }

        }
        // The flag and kickoffTimer are set before start(), so an immediate onFinish for a past
        // kickoff can clear them both.
        kickoffCounterActive = true

        findViewById<ForzaTextView>(R.id.countdown_text).visibility = View.VISIBLE

        // The score, time and status views are hidden so only the countdown shows in the middle
        // area.
        findViewById<ForzaTextView>(R.id.match_state_main).visibility = View.GONE
        findViewById<ForzaTextView>(R.id.match_state_sub_header).visibility = View.GONE
        findViewById<ForzaTextView>(R.id.match_state_sub_header_2).visibility = View.GONE
        findViewById<ForzaTextView>(R.id.match_am_pm).visibility = View.GONE

        kickoffTimer = countDownTimer
        countDownTimer.start()

    }

    /**
     * Safe to call with no timer running; it only hides the countdown view, and the match views
     * come back on the next updateMatchData.
     */
    fun disableKickoffCounter() {
        kickoffCounterActive = false
        kickoffTimer?.cancel()
        kickoffTimer = null
        findViewById<ForzaTextView>(R.id.countdown_text).visibility = View.GONE
    }
}
