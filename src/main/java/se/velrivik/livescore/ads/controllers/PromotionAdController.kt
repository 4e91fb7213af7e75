package se.velrivik.livescore.ads.controllers

import android.content.Context
import android.content.SharedPreferences

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.toSimpleAdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

import se.velrivik.livescore.model.remote.old_entities.PromotionAd
import se.velrivik.livescore.SettingsHelper

/**
 * Returns without effect when the ad or its id is null. `read` is re-read from the stored ids
 * rather than set to true.
 */
inline fun PromotionAd?.markAsRead(settings: SharedPreferences) {
	if (this == null || adId == null) {
		return
	}
	SettingsHelper.addReadPromotionId(settings, this.adId)
	read = SettingsHelper.getReadPromotionIds(settings).contains(this.adId)
}

inline fun PromotionAd.updateReadStatus(settings: SharedPreferences) {
	read = SettingsHelper.getReadPromotionIds(settings).contains(this.adId)
}

/**
 * One promotion slot of the inbox (its placement, e.g. "PROMOTION_0"), used by the app's ads
 * module, MainActivity, PromotionMessage and PromotionsAdController: it keeps the
 * promotion ad found for its placement, with its read status, opens it, marks it read and reports
 * its impression. Slots sort by placement, i.e. by slot number.
 */
class PromotionAdController(
	private val context: Context,
	placement: String,
	private val preferences: SharedPreferences
) : Comparable<PromotionAdController> {
	val customPlacementString: String = placement

	var ad: PromotionAd? = null
		private set

	/**
	 * A slot asks for an ad while it holds none.
	 */
	fun shouldRequestAd() = ad == null

	/**
	 * Keeps a promotion ad (any other kind, or null, leaves the slot empty) with its read status.
	 */
	fun onAdLoaded(ad: AdzerkAd?) {
		this.ad = (ad as? PromotionAd)?.apply { updateReadStatus(preferences) }
	}

	fun openAdLink() {
		ad?.let { it.openAdLink(it.url, context) }
	}

	fun markAsRead() = ad.markAsRead(preferences)

	fun trackImpression() {
		val ad = ad ?: return
		(context.applicationContext as KodeinAware).kodein.direct.instance<AnalyticsEngine>()
			.track(ad.toSimpleAdImpressionEvent())
	}

	override fun compareTo(other: PromotionAdController) = customPlacementString.compareTo(other.customPlacementString)
}
