package se.velrivik.livescore.ads.controllers

import android.content.SharedPreferences

import se.velrivik.livescore.model.remote.old_entities.PromotionAd
import se.velrivik.livescore.settings.SettingsHelper

/**
 * Returns without effect when the ad or its id is null. `read` is re-read from the stored ids
 * rather than set to true.
 */
inline fun PromotionAd?.markAsRead(settings: SharedPreferences) {
	if (this == null || adId == null) {
		return
	}
	SettingsHelper.markPromotionAdAsRead(settings, this.adId)
	read = SettingsHelper.getReadPromotionAdIds(settings).contains(this.adId)
}

inline fun PromotionAd.updateReadStatus(settings: SharedPreferences) {
	read = SettingsHelper.getReadPromotionAdIds(settings).contains(this.adId)
}
