/*
 * Holds a reference to each widget of a calendar match row and reports taps on the row to a
 * callback. Every view is found by id once, when the holder is built, so binding an item only
 * needs to write into these fields. The click listener is also attached at construction, so it
 * outlives any number of bind calls.
 */
package se.velrivik.livescore.screens.calendar.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class MatchViewHolder(
    view: View,
    private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> }
) : DelegateViewHolder(view) {
    // These are the kick-off and status widgets, including separate icons for cancelled and
    // postponed matches.
    private val matchCell: View = itemView.findViewById(R.id.match_cell)
    private val statusContainer: View = itemView.findViewById(R.id.status_container)
    private val statusText: TextView = itemView.findViewById(R.id.status_text)
    private val kickOffDate: TextView = itemView.findViewById(R.id.kick_off_date)
    private val kickOffSubtitle: TextView = itemView.findViewById(R.id.kick_off_subtitle)
    private val twelveHourLabel: TextView = itemView.findViewById(R.id.twelve_hour_label)
    private val matchCancelled: ImageView = itemView.findViewById(R.id.match_cancelled)
    private val matchPostponed: ImageView = itemView.findViewById(R.id.match_postponed)

    // These are the score widgets, with one text view per side inside a shared container.
    private val goalContainer: LinearLayout = itemView.findViewById(R.id.goal_container)
    private val homeGoal: TextView = itemView.findViewById(R.id.home_goal)
    private val awayGoal: TextView = itemView.findViewById(R.id.away_goal)

    // These are the home side widgets: flag, name and a followed marker inside its own container.
    private val homeTeamFlag: ImageView = itemView.findViewById(R.id.home_team_flag)
    private val homeTeamName: TextView = itemView.findViewById(R.id.home_team_name)
    private val homeTeamIndicatorContainer: View = itemView.findViewById(R.id.home_team_indicator_container)
    private val homeTeamFollowedIndicator: View = itemView.findViewById(R.id.home_team_followed_indicator)
    private val teamStrut: View = itemView.findViewById(R.id.team_strut)

    // These are the away side widgets, which mirror the home side except for the strut.
    private val awayTeamFlag: ImageView = itemView.findViewById(R.id.away_team_flag)
    private val awayTeamName: TextView = itemView.findViewById(R.id.away_team_name)
    private val awayTeamIndicatorContainer: View = itemView.findViewById(R.id.away_team_indicator_container)
    private val awayTeamFollowedIndicator: View = itemView.findViewById(R.id.away_team_followed_indicator)

    // These are the icons in the right-hand container of the row.
    private val rightContainer: LinearLayout = itemView.findViewById(R.id.right_container)
    private val exclamation: ImageView = itemView.findViewById(R.id.exclamation)
    private val media: ImageView = itemView.findViewById(R.id.media)
    private val notifications: ImageView = itemView.findViewById(R.id.notifications)
    private val adImage: ImageView = itemView.findViewById(R.id.ad_image)
    private val bigFlag: ImageView = itemView.findViewById(R.id.big_flag)
    private val contextMenu: ImageView = itemView.findViewById(R.id.context_menu)

    // The listener is set here rather than in bind, so rebinding the holder to other items never
    // replaces or stacks listeners, and the callback receives this holder alongside the clicked
    // view.
    init {
        // Forwards clicks on the whole row together with this holder
        itemView.setOnClickListener { onClickCallback(it, this) }
    }

    fun bind(item: CalendarItem.Match){

    }
}
