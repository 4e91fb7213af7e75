/*
 * Renders a row for a team listed without matches (MatchListItem.Team.TeamNoMatches). It inflates
 * item_team_no_match into the same TeamViewHolder that TeamHeaderDelegate uses, with the shared
 * imageLoader and the Team click callback. Only the layout, the item subtype and the view type
 * differ from the header delegate. Each bind receives the appTheme current at that moment, and
 * consumeTheme replaces it.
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

/* Delegate for a team without matches */
class TeamNoMatchDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private var appTheme: AppTheme,
    private val onClickCallback: (Team) -> Unit
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TeamViewHolder(
            inflater.inflate(R.layout.item_team_no_match, parent, false),
            imageLoader,
            onClickCallback
        )

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Team.TeamNoMatches

    /**
     * The casts assume the adapter sends only TeamNoMatches items and holders created here; any
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TeamViewHolder).bind(item as MatchListItem.Team.TeamNoMatches, appTheme)
    }

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        /**
         * This value differs from TeamHeaderDelegate's 12, even though both delegates create a
         * TeamViewHolder.
         */
        private const val VIEW_TYPE = 13
    }
}
