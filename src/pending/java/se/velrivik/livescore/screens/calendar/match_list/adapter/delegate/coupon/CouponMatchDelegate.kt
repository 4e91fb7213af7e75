/*
 * Renders each match row inside a coupon advert, reusing the calendar module's general item_match
 * layout rather than an ad_system layout. The teamNameUModifier string, theme and click callback
 * are fixed for each holder when it is created. Binding then passes only the match and its index.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.coupon.coupon_card.match.CouponMatchViewHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class CouponMatchDelegate(
    private val teamNameUModifier: String,
    private val inflater: LayoutInflater,
    private val onClickCallback: (matchItem: MatchHolder) -> Unit,
    private val appTheme: AppTheme
) : AdapterDelegate<MatchListItem> {

    override val viewType = 8

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.Coupon.Match

    override fun onCreateViewHolder(parent: ViewGroup) =
        CouponMatchViewHolder(
            teamNameUModifier,
            inflater.inflate(R.layout.item_match, parent, false),
            appTheme,
            onClickCallback
        )

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        // matchHolder is destructured by position: the first component is the index and the second
        // is the MatchHolder passed to bind. The cast throws ClassCastException if the item is not
        // a Coupon.Match.
        val (matchIndex, matchHolder) = (item as MatchListItem.Advert.Coupon.Match).matchHolder
        (holder as CouponMatchViewHolder).bind(matchHolder, matchIndex)
    }

}
