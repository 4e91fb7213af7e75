/*
 * Contract for a view that takes an ad result, possibly null, and exposes streams of ad clicks, ad
 * displays and signals to stop refreshing.
 */
package se.velrivik.livescore.ad_system

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd

interface AdViewHolder {
	fun consumeAd(ad: AdResult?)
	fun observeStopRefresh(): Observable<Unit>
	val adClicks: Observable<ClickableAd>
	val adDisplays: Observable<ForzaAd>
}
