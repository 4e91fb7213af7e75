/*
 * Renders the coupon card for one match-list day. It binds the given adapter to the card's match
 * list and maps each CouponState update onto the header, the match rows and the footer. It also
 * reports every show or hide to the tracking repository together with the day offset. Only the
 * MatchesUpdated state fills and shows the card, NoCoupon and Error hide it, and any other state
 * leaves it as it is. Clicks on the create-coupon text are throttled and emitted as
 * open-fullscreen actions for this day.
 */
package se.velrivik.livescore.screens.coupon.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit

import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.ads.ForzaAd
import se.velrivik.livescore.ads.controllers.CouponVisibilityState
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.screens.coupon.CouponAction
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.repository.CouponTrackingRepository
import se.velrivik.livescore.utils.android.DateUtil
import se.velrivik.livescore.utils.kotlin.exhaustive

import timber.log.Timber

class CouponCardViewImpl(
    private val rootView: View,
    private val matchListDayOffset: Int,
    private val adapter: MatchListAdapter<MatchHolder>,
    private val couponTrackingRepository: CouponTrackingRepository
) : CouponCardView {

    private val couponTitle = rootView.findViewById<TextView>(R.id.coupon_title)
    private val createCouponText = rootView.findViewById<TextView>(R.id.create_coupon_text)
    private val footerHeader = rootView.findViewById<TextView>(R.id.coupon_bottom_header)
    private val footerText = rootView.findViewById<TextView>(R.id.coupon_bottom_text)
    private val couponLogo = rootView.findViewById<ImageView>(R.id.header_icon)
    private val footerImage = rootView.findViewById<ImageView>(R.id.coupon_corner_image)

    /**
     * throttleFirst keeps the first click and drops any others within 100 ms, so a double tap
     * emits a single OpenFullscreen action.
     */
    override val actions: Observable<CouponAction> = createCouponText.clicks()
        .throttleFirst(100, TimeUnit.MILLISECONDS)
        .map { CouponAction.OpenFullscreen(matchListDayOffset) }

    init {
        // The adapter is attached once at construction, and consumeState only pushes new data into
        // it afterwards.
        rootView.findViewById<RecyclerView>(R.id.match_list).adapter = adapter
    }

    private fun consumeAd(ad: ForzaAd.CouponAd) {
        // An empty ad name keeps whatever title is already shown.
        if (ad.adName.isNotEmpty()) {
            couponTitle.text = ad.adName
        }
        if (ad.headerImage != null) {
            couponLogo.setImageDrawable(ad.headerImage)
            couponLogo.visibility = View.VISIBLE
        } else couponLogo.visibility = View.GONE


        createCouponText.setTextColor(parseTintColor(ad.tintColor, rootView.context))
        if (ad.footerImage != null) {
            footerImage.setImageDrawable(ad.footerImage)
            footerImage.visibility = View.VISIBLE
        } else footerImage.visibility = View.GONE

        // Unlike the title, the footer text is overwritten even when the ad's value is empty.
        footerText.text = ad.footerText
    }

    private fun hide() {
        rootView.visibility = View.GONE
        // Reports this day's card as not visible, and sends no coupon content with it.
        couponTrackingRepository.updateAdVisibility(CouponVisibilityState.DaySpecific.WithoutData(false, matchListDayOffset))
    }

    private fun show(content: CouponState.BackendCouponReceived.Content) {
        rootView.visibility = View.VISIBLE
        // Reports the card as visible and passes the full content state along with this day's
        // offset.
        couponTrackingRepository.updateAdVisibility(CouponVisibilityState.DaySpecific.WithData(true, matchListDayOffset, content))
    }

    override fun consumeState(state: CouponState) {
        Timber.tag("couponconsumestate").d("matchListDayOffset: $matchListDayOffset, state: ${state.javaClass}")
        when (state) {
            is CouponState.BackendCouponReceived.Content.Active.MatchesUpdated -> {
                consumeAd(state.couponAd)
                show(state)
                // Each holder carries the total match count, so with 13 matches every holder gets
                // 13.
                adapter.setData(state.matches.map { MatchHolder(it, state.matches.size) })
                // The hours and minutes left until couponEndTime are formatted into the round-stop
                // footer text.
                val (hours, minutes) = DateUtil.hoursAndMinsLeft(state.couponEndTime)
                val footerTextString = rootView.context.resources.getString(R.string.round_stop_x_h_x_min, hours, minutes)

                // After the end time has passed, the action text changes and the footer header is
                // hidden. The other branch only sets the header text.
                if (state.couponEndTime.before(Date())) {  // Coupon is over
                    createCouponText.text = rootView.context.resources.getString(R.string.show_coupon)
                    footerHeader.visibility = View.GONE
                } else {  // coupon is still active
                    footerHeader.text = footerTextString
                }
            }
            // NoCoupon and Error are handled the same way, by hiding the card and reporting that
            // it is hidden.
            CouponState.NoCoupon -> hide()
            CouponState.Error -> hide()
            else -> Unit
        }.exhaustive
    }

}
