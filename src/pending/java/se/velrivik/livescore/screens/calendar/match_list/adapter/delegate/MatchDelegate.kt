/*
 * Builds and binds match rows for MatchListItem.Match entries. The constructor collects everything
 * a MatchViewHolder needs: the theme, the team-name modifier, the score-report flag, the image
 * loader, the time provider and three click callbacks. onCreateViewHolder passes all of them into
 * each new holder, so every row shares the same settings and listeners. Binding then forwards the
 * match item to the holder.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.MatchViewHolder
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

internal class MatchDelegate(
    private val teamNameUModifier: String,
    private val appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val isScoreReportEnabled: Boolean,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (Team, Boolean) -> Unit,
    private val followedMatchClickListener: (MatchToFollowBundle) -> Unit
) : AdapterDelegate<MatchListItem> {

    override val viewType: Int
        get() = 2

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val view = inflater.inflate(R.layout.item_match, parent, false)
        // The argument order follows the MatchViewHolder constructor, with the modifier string
        // placed ahead of the inflated view.
        return MatchViewHolder(teamNameUModifier, view, appTheme, isScoreReportEnabled, imageLoader, timeProvider, onClickCallback, followTeamClickListener, followedMatchClickListener)
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Match

    /**
     * This relies on isFor having chosen this delegate, because any other holder or item type
     * makes the casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as MatchViewHolder).bind(item as MatchListItem.Match)
    }
}
