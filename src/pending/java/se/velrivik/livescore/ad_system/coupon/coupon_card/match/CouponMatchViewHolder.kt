/*
 * Binds one match row of a coupon card. The holder builds a match item over its view and a coupon
 * presenter that wraps the shared presenter, with colours from resources. Each bind resets the
 * row, then sets clicks, status, goals, teams, app content and the position label, in that order.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.match

import android.view.View

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchViewHolder(teamNameUModifier: String,
							view: View,
							showTeamNames: Boolean,
							private val onClickCallback: (MatchHolder) -> Unit) : DelegateViewHolder(view) {

    private val matchItem = MatchItemImpl(view)
    private val presenter: CouponMatchItemPresenter = CouponMatchItemPresenterImpl(MatchItemPresenterImpl(
            matchItem = matchItem,
            liveStatusPlaceHolder = itemView.context.getColor(R.color.e),
            defaultTextColor = itemView.context.getColor(R.color.c),
            finishColor = itemView.context.getColor(R.color.b),
            teamNameUModifier = teamNameUModifier,
            showTeamNames = showTeamNames))


	fun bind(matchHolder: MatchHolder, position: Int, appTheme: AppTheme, imageLoader: ImageLoader) {
		val context = itemView.context
		presenter.apply {
			// Reset runs first because holders are reused, and it clears what the previously bound
			// match left behind.
			resetMatchItemUI()
			setMatchItemClicks(matchHolder, onClickCallback)
			setUpMatchStatus(matchHolder, itemView.context, appTheme)
			setUpGoals(matchHolder, appTheme)
			setUpHomeTeam(matchHolder, imageLoader)
			setUpAwayTeam(matchHolder, imageLoader)
			setUpAppContent(imageLoader, matchHolder)
			// This step runs last, and position is used only here, as the label's format argument.
			fillTwelveHourLabel(matchHolder, position, context, appTheme)
		}
	}
}
