/*
 * Shows the header above teams without matches for MatchListItem.Team.NoMatchesHeader, inflating
 * item_no_matches_header into a NoMatchesHeaderViewHolder. Binding ignores the item's content and
 * passes only the appTheme stored at that moment, which consumeTheme replaces for later binds.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.NoMatchesHeaderViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TeamNoMatchesHeaderDelegate(
    private val inflater: LayoutInflater,
    private var appTheme: AppTheme
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        NoMatchesHeaderViewHolder(inflater.inflate(R.layout.item_no_matches_header, parent, false))

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Team.NoMatchesHeader

    /**
     * Only the holder is cast, so a holder from another delegate throws ClassCastException; the
     * item is never read.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as NoMatchesHeaderViewHolder).bind(appTheme)
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    companion object {
        private const val VIEW_TYPE = 14
    }
}
