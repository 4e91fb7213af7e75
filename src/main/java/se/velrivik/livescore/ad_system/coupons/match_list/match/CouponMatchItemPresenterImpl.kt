/*
 * Decorates a MatchItemPresenter: every call not overridden here goes to the delegate, the
 * twelve-hour slot shows a numbered match label, and a reset also hides the media icon.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.match

import android.content.Context
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchItemPresenterImpl(
    private val delegate: MatchItemPresenter
) : CouponMatchItemPresenter, MatchItemPresenter by delegate {

    override fun fillTwelveHourLabel(matchHolder: MatchHolder, index: Int, context: Context, appTheme: AppTheme) {
        // Cancelled or postponed matches are skipped, so the label keeps whatever state the last
        // reset left.
        if (!matchHolder.isMatchCancelled && !matchHolder.isMatchPostponed) {
            matchItem.showTwelveHourLabel()
            matchItem.setTwelveHourTime(context.getString(R.string.match_x, index))
            matchItem.setTwelveHourAllCaps(false)
            // Live matches use the theme accent colour; every other status uses the fixed label
            // colour resource.
            matchItem.setTwelveHourTextColor(
                if (matchHolder.status == MatchStatus.LIVE) appTheme.accentTextColor
                else context.getColor(R.color.twelve_hour_label_text)
            )
        }
    }

    override fun resetMatchItemUI() {
        // The delegate's reset runs first, and the media icon is then hidden on top of it.
        delegate.resetMatchItemUI()
        matchItem.hideMediaIcon()
    }
}
