/*
 * Binds one coupon match row: the view wrapper and presenter chain are built once per holder, and
 * each bind resets the row and then runs the presenter's setup steps in a fixed order, ending with
 * the numbered label. The image loader, time provider, click callbacks and notifications flag come
 * from the constructor and are passed unchanged to the presenter on every bind, so one holder
 * always reports to the same listeners.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.match

import android.view.View
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchViewHolder(
    localizeDigits: Boolean,
    teamNameUModifier: String,
    view: View,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (TeamToFollowBundle) -> Unit,
    private val followMatchClickListener: (MatchToFollowBundle) -> Unit,
    private val setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
    private val muteMatchClickListener: (Long, Boolean) -> Unit,
    private val addToCalendarClickListener: (ExternalCalendarBundle, Boolean) -> Unit,
    private val showNotificationsOption: Boolean
) : DelegateViewHolder(view) {

    private val matchItem = MatchItemImpl(view)
    /**
     * The base presenter is wrapped in the coupon decorator so that the numbered label and the
     * extra reset step apply, and the three colours are read from resources only once, when the
     * holder is created.
     */
    private val presenter: CouponMatchItemPresenter = CouponMatchItemPresenterImpl(
        MatchItemPresenterImpl(
            matchItem,
            itemView.context.getColor(R.color.full_time_status_background),
            itemView.context.getColor(R.color.full_time_goal_background),
            itemView.context.getColor(R.color.default_text),
            teamNameUModifier,
            localizeDigits
        )
    )

    /**
     * The index is used only for the numbered label text, so the numbering shown is whatever the
     * caller supplies, for example index 3 gives the match_x string filled with 3.
     */
    fun bind(matchHolder: MatchHolder, index: Int, appTheme: AppTheme) {
        // Reset runs first so that values left by an earlier bind of this reused holder are
        // cleared before the new match is applied.
        presenter.resetMatchItemUI()
        presenter.setMatchItemClicks(matchHolder, onClickCallback)
        presenter.setUpMatchStatus(matchHolder, itemView.context, appTheme)
        presenter.setUpGoals(matchHolder, appTheme)
        presenter.setUpHomeTeam(matchHolder, imageLoader)
        presenter.setUpAwayTeam(matchHolder, imageLoader)
        presenter.setUpNotificationsIndicator(matchHolder)
        presenter.setUpAppContent(imageLoader, matchHolder)
        presenter.setUpContextMenu(
            itemView.context, matchHolder, timeProvider,
            followTeamClickListener,
            followMatchClickListener,
            setNotificationsClickListener,
            muteMatchClickListener,
            addToCalendarClickListener,
            false,
            showNotificationsOption
        )
        // For a cancelled or postponed match this step does nothing, so that row shows no numbered
        // label.
        presenter.fillTwelveHourLabel(matchHolder, index, itemView.context, appTheme)
    }
}
