/*
 * Reuses a shared match item presenter by delegation. It overrides only reset and adds the label
 * fill used by coupon rows.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.match

import android.content.Context

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchItemPresenterImpl(private val delegate: MatchItemPresenter) : CouponMatchItemPresenter, MatchItemPresenter by delegate {

    override fun fillTwelveHourLabel(matchHolder: MatchHolder, position: Int, context: Context, appTheme: AppTheme) {
        // Cancelled or postponed matches leave the label untouched. Otherwise the label shows text
        // formatted with position and takes the theme accent colour when the match is live.
        if (!matchHolder.isMatchCancelled && !matchHolder.isMatchPostponed) {
            matchItem.showTwelveHourLabel()
            matchItem.setTwelveHourTime(context.getString(R.string.c, position))
            matchItem.setTwelveHourAllCaps(false)
            matchItem.setTwelveHourTextColor(if (matchHolder.status == MatchStatus.LIVE) appTheme.accentTextColor else context.getColor(R.color.a))
        }
    }

    override fun resetMatchItemUI() {
        // The delegate resets first, so the three hides that follow win over anything that reset
        // shows.
        delegate.resetMatchItemUI()
        matchItem.hideContextMenuButton()
        matchItem.hideNotificationIcon()
        matchItem.hideMediaIcon()
    }

}
