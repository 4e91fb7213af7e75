/*
 * Extends the shared match item presenter with one more step, which fills a per-row label from the
 * match and its list position.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.match

import android.content.Context

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

interface CouponMatchItemPresenter : MatchItemPresenter {
	fun fillTwelveHourLabel(matchHolder: MatchHolder, position: Int, context: Context, appTheme: AppTheme)
}
