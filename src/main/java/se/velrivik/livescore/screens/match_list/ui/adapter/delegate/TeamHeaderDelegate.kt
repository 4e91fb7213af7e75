/*
 * Renders a team header row for MatchListItem.Team.TeamHeader by building a TeamViewHolder on
 * item_team_header, with the shared imageLoader and the (Team) -> Unit click callback.
 * TeamNoMatchDelegate uses the same holder class with a different layout, so the separate view
 * type values are what keep the two row kinds apart.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.TeamViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TeamHeaderDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private var appTheme: AppTheme,
    private val onClickCallback: (Team) -> Unit
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TeamViewHolder(
            inflater.inflate(R.layout.item_team_header, parent, false),
            imageLoader,
            onClickCallback
        )

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Team.TeamHeader

    /**
     * Binds the item as a TeamHeader with the theme held now. A holder or item that belongs to
     * another delegate throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TeamViewHolder).bind(item as MatchListItem.Team.TeamHeader, appTheme)
    }

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        private const val VIEW_TYPE = 12
    }
}
