/*
 * Supplies the match-list adapter with the rows for plain match items. isFor accepts only
 * MatchListItem.Match. onCreateViewHolder inflates a layout into a MatchViewHolder and hands it
 * every flag and click callback given to this delegate. onBindViewHolder passes the item and the
 * current theme to that holder. consumeTheme replaces the stored theme, so only rows bound after
 * the change use the new theme.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.MatchViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

internal class MatchDelegate(
    private val isEnabled: Boolean,
    private val teamNameUModifier: String,
    appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (TeamToFollowBundle) -> Unit,
    private val followMatchClickListener: (MatchToFollowBundle) -> Unit,
    private val setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
    private val muteMatchClickListener: (Long, Boolean) -> Unit,
    private val matchListAdapterConfig: MatchListAdapterConfig,
    private val addToCalendarClickListener: (ExternalCalendarBundle, Boolean) -> Unit,
    private val isCompact: Boolean,
) : AdapterDelegate<MatchListItem>, Themeable {

    /**
     * This value differs from the 0 and 15 used by the two ad delegates in this package.
     */
    override val viewType: Int = 2
    override val canBeAsync: Boolean = true
    /**
     * The theme starts as the constructor's appTheme and is replaced by each consumeTheme call.
     */
    private var theme = appTheme

    override fun consumeTheme(theme: AppTheme) {
        this.theme = theme
    }

    /**
     * Flags and listeners are fixed when the holder is created. Binding supplies only the item and
     * the theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        MatchViewHolder(
            isEnabled,
            teamNameUModifier,
            inflater.inflate(R.layout.d, parent, false),
            imageLoader,
            timeProvider,
            onClickCallback,
            followTeamClickListener,
            followMatchClickListener,
            setNotificationsClickListener,
            muteMatchClickListener,
            matchListAdapterConfig,
            addToCalendarClickListener,
            isCompact,
        )

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Match

    /**
     * Both casts depend on isFor having sent only Match items to this delegate. A holder or item
     * of any other type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as MatchViewHolder).bind(item as MatchListItem.Match, theme)
    }
}
