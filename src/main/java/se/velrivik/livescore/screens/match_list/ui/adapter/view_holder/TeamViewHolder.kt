/*
 * Binds a team row of the match list for both the team-without-matches item and the team-header
 * item, and both bind overloads pass the team to one shared routine. That routine loads the badge
 * thumbnail and sets the name with its sex marker in the themed text color. It also wires header
 * clicks to the caller's callback with that team.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.displayNameWithSex

class TeamViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val onClickCallback: (Team) -> Unit
) : DelegateViewHolder(view) {
    private val header: ViewGroup = view.findViewById(R.id.m)
    private val flag: ImageView = view.findViewById(R.id.k)
    private val name: TextView = view.findViewById(R.id.t)

    /**
     * Taken from the view once and passed to displayNameWithSex on every bind.
     */
    private val resources: Resources = view.resources

    private fun bindTeam(team: Team, theme: AppTheme) {
        val flagUrl = team.badgeImage.thumbnail
        // A null thumbnail starts no load and clears the flag view.
        if (flagUrl != null) {
            imageLoader.load(
                ImageRequest.Builder()
                    .from(flagUrl)
                    .into(flag)
                    .build()
            )
        } else {
            flag.setImageDrawable(null)
        }
        name.text = team.displayNameWithSex(resources, false)
        name.setTextColor(theme.cellTextColor ?: itemView.context.getColor(R.color.e))
        // The listener is replaced on each bind, so a recycled row reports the team it now shows,
        // not an earlier one.
        header.setOnClickListener {
            onClickCallback(team)
        }
    }

    fun bind(item: MatchListItem.Team.TeamNoMatches, appTheme: AppTheme) {
        bindTeam(item.team, appTheme)
    }

    fun bind(item: MatchListItem.Team.TeamHeader, appTheme: AppTheme) {
        bindTeam(item.team, appTheme)
    }
}
