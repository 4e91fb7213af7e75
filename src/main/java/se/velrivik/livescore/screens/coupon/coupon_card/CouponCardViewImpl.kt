/*
 * Shows or hides one day's coupon card according to incoming coupon states, and reports that
 * visibility to a tracker. In consumeState, an active state with updated matches fills the card
 * from the ad and the match list, then shows it. No coupon or an error hides the card, and every
 * other state leaves it as it is. Both showing and hiding send a day-specific visibility, keyed by
 * the match list day offset, to the coupon tracker. Clicks on the create coupon text are throttled
 * and emitted as requests to open this day's coupon fullscreen.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import timber.log.Timber

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.hoursAndMinutesUntil
import se.velrivik.livescore.ad_system.util.parseTintColor
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.CouponAction
import se.velrivik.livescore.screens.coupon.CouponTracker
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.kotlin.exhaustive

class CouponCardViewImpl(
        private val rootView: View,
        private val matchListDayOffset: Int,
        private val adapter: MatchListAdapter<MatchHolder>,
        private val couponTracker: CouponTracker,
        schedulers: SchedulersFactory,
        skipDurationMs: Long,
        private val timeProvider: TimeProvider
) : CouponCardView {
    private val title = rootView.findViewById<TextView>(R.id.coupon_title)
    private val createCouponText = rootView.findViewById<TextView>(R.id.create_coupon_text)
    /**
     * Captured once at construction so the layout's original label can be restored after an ended
     * coupon has replaced it with the show coupon text.
     */
    private val createCouponDefaultText: CharSequence = createCouponText.text
    private val footerHeader = rootView.findViewById<TextView>(R.id.coupon_bottom_header)
    private val footerText = rootView.findViewById<TextView>(R.id.coupon_bottom_text)
    private val couponLogo = rootView.findViewById<ImageView>(R.id.header_icon)
    private val footerImage = rootView.findViewById<ImageView>(R.id.coupon_corner_image)

    init {
        // The adapter is attached only here; later states just replace its data.
        rootView.findViewById<RecyclerView>(R.id.match_list).adapter = adapter
    }

    override fun consumeState(state: CouponState) {
        Timber.d("matchListDayOffset: $matchListDayOffset, state: ${state.javaClass}")
        when (state) {
            is CouponState.BackendCouponReceived.Content.Active.MatchesUpdated -> {
                consumeAd(state.couponAd)
                show(state)
                val now = timeProvider.nowDateTime()
                // Each holder carries the total match count next to its own match.
                adapter.setData(state.matches.map { MatchHolder(it, state.matches.size) })
                // The time-left string is built even for an ended coupon, but it is only displayed
                // in the else branch below.
                val (hours, min) = now.hoursAndMinutesUntil(state.couponEndTime)
                val timeLeftText = rootView.context.resources.getString(R.string.round_stop_x_h_x_min, hours, min)
                // Both branches set the label and header explicitly, because the card keeps text
                // and visibility from earlier states. An ended coupon switches to show coupon and
                // drops the countdown; a running one restores the default label and countdown.
                if (state.couponEndTime.isBefore(now)) {
                    createCouponText.text = rootView.context.resources.getString(R.string.show_coupon)
                    footerHeader.visibility = View.GONE
                } else {
                    createCouponText.text = createCouponDefaultText
                    footerHeader.visibility = View.VISIBLE
                    footerHeader.text = timeLeftText
                }
            }
            CouponState.NoCoupon -> hide()
            CouponState.Error -> hide()
            // These states need no change of the card
            CouponState.Init,
            is CouponState.GamCouponReceived,
            is CouponState.BackendCouponReceived.Initial,
            is CouponState.BackendCouponReceived.Content.Active.NeedToUpdateMatches,
            is CouponState.BackendCouponReceived.Content.Idle.Fullscreen,
            is CouponState.BackendCouponReceived.Content.Idle.Default -> Unit
        }.exhaustive
    }

    private fun consumeAd(ad: ForzaAd.CouponAd) {
        // An empty ad name keeps whatever title is already set, from the layout or an earlier ad.
        if (ad.adName.isNotEmpty()) title.text = ad.adName

        if (ad.headerImage != null) {
            couponLogo.setImageDrawable(ad.headerImage)
            couponLogo.visibility = View.VISIBLE
        } else {
            couponLogo.visibility = View.GONE
        }

        // The ad's tint string is parsed with the main text colour passed in as the fallback.
        createCouponText.setTextColor(ad.tintColor.parseTintColor(ContextUtil.getColorCompat(rootView.context, R.color.main_text)))

        if (ad.footerImage != null) {
            footerImage.setImageDrawable(ad.footerImage)
            footerImage.visibility = View.VISIBLE
        } else {
            footerImage.visibility = View.GONE
        }
        // Footer text is assigned on every call, unlike the title, so an ad's footer text always
        // replaces the previous one.
        footerText.text = ad.footerText
    }

    private fun hide() {
        rootView.visibility = View.GONE
        // A hidden card reports false for this day offset, with no content attached.
        couponTracker.updateAdVisibility(CouponVisibilityState.DaySpecific.WithoutData(false, matchListDayOffset))
    }

    private fun show(content: CouponState.BackendCouponReceived.Content) {
        rootView.visibility = View.VISIBLE
        // A visible card reports true together with the content it is showing.
        couponTracker.updateAdVisibility(CouponVisibilityState.DaySpecific.WithData(true, matchListDayOffset, content))
    }

    /**
     * throttleFirst on the computation scheduler lets the first click through and drops further
     * clicks within skipDurationMs. Each click that gets through becomes OpenFullscreen for this
     * day offset, and the cast widens the stream to CouponAction.
     */
    override val actions: Observable<CouponAction> = createCouponText.clicks()
            .throttleFirst(skipDurationMs, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { CouponAction.OpenFullscreen(matchListDayOffset) as CouponAction }
}
