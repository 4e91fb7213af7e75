/*
 * Holds a placeholder match row that is shown while the list loads. The constructor looks up a
 * shimmer container and the kick-off, score and team-name views from the row layout. Binding takes
 * no item, so every placeholder row looks the same.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View

import com.facebook.shimmer.ShimmerFrameLayout

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ShimmerProgressViewHolder(
    view: View,
    appTheme: AppTheme
) : DelegateViewHolder(view) {
    //views
    private val container = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)

    private val kickOff = itemView.findViewById<View>(R.id.kick_off_date)
    private val homeScore = itemView.findViewById<View>(R.id.home_goal)
    private val guestScore = itemView.findViewById<View>(R.id.away_goal)
    private val homeTeamName = itemView.findViewById<View>(R.id.home_team_name)
    private val guestTeamName = itemView.findViewById<View>(R.id.away_team_name)

    fun bind() {  }
}
