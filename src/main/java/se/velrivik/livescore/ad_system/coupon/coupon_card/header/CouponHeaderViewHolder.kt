/*
 * Binds a coupon match-list ad to the header row. The presenter is built once with a colour
 * resource. Each bind passes the ad's title and image, then the end time, clock, ad and
 * create-coupon callback for the button, and applies visibility last.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.header

import android.view.View

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import org.threeten.bp.LocalDateTime

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponHeaderViewHolder(view: View,
							 private val timeProvider: TimeProvider,
							 private val onCreateCouponListener: (ForzaAd.CouponMatchListAd) -> Unit) : DelegateViewHolder(view) {
	private lateinit var gamAd: NativeCustomFormatAd
	private val presenter: CouponHeaderPresenter = CouponHeaderPresenterImpl(CouponHeaderItemImpl(view), itemView.context.getColor(R.color.e))
	
	fun bind(forzaAd: ForzaAd.CouponMatchListAd, visible: Boolean, endTime: LocalDateTime) {
		// This field is replaced on each bind, so after any bind it holds the most recently bound
		// ad's gamAd.
		gamAd = forzaAd.gamAd
		presenter.setUpHeaderTitle(forzaAd.adName)
		presenter.setUpHeaderImage(forzaAd.headerImage)
		presenter.setUpHeaderButton(endTime, timeProvider, forzaAd, onCreateCouponListener)
		
		visible.takeIf { it.not() }?.let { presenter.hide() } ?: presenter.show()
	}
}
