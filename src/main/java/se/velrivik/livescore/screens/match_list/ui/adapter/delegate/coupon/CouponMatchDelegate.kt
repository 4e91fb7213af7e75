/*
 * Renders matches inside a coupon block of the match list. The display flags, the team-name
 * modifier and all six listeners are handed to each CouponMatchViewHolder when it is created, so
 * they stay fixed for that holder's lifetime. Only the match, its index and the theme change from
 * one bind to the next, and the theme is the one consumeTheme stored last.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.coupons.match_list.match.CouponMatchViewHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchDelegate(
    private val showTeamNameModifier: Boolean,
    private val teamNameUModifier: String,
    private var appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (TeamToFollowBundle) -> Unit,
    private val followMatchClickListener: (MatchToFollowBundle) -> Unit,
    private val setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
    private val muteMatchClickListener: (Long, Boolean) -> Unit,
    private val addToCalendarClickListener: (ExternalCalendarBundle, Boolean) -> Unit,
    private val showOdds: Boolean
) : AdapterDelegate<MatchListItem>, Themeable {

    /**
     * Changing the theme does not rebind existing rows; the new theme appears only on rows bound
     * after this call.
     */
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val itemView = inflater.inflate(R.layout.d, parent, false)
        // The call is positional, so the argument order must follow the holder's parameter list.
        // The two Boolean flags, showTeamNameModifier first and showOdds last, would swap silently
        // if either list were reordered.
        return CouponMatchViewHolder(showTeamNameModifier, teamNameUModifier, itemView, imageLoader, timeProvider, onClickCallback, followTeamClickListener, followMatchClickListener, setNotificationsClickListener, muteMatchClickListener, addToCalendarClickListener, showOdds)
    }

    override fun isFor(item: MatchListItem): Boolean {
        return item is MatchListItem.Advert.Coupon.Match
    }

    /**
     * matchHolderAndIndex is destructured through its component1 and component2 into the match and
     * its index. The holder receives both together with the current theme, and the casts throw if
     * the item or holder has another type.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (item as MatchListItem.Advert.Coupon.Match).matchHolderAndIndex.let { (matchHolder, index) ->
            (holder as CouponMatchViewHolder).bind(matchHolder, index, appTheme)
        }
    }

    override val canBeAsync: Boolean get() = true

    override val viewType = 8
}
