/*
 * Extends the shared match item presenter contract with one step that fills the twelve-hour label
 * slot from an index, context and theme.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.match

import android.content.Context
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

interface CouponMatchItemPresenter : MatchItemPresenter {
    fun fillTwelveHourLabel(matchHolder: MatchHolder, index: Int, context: Context, appTheme: AppTheme)
}
