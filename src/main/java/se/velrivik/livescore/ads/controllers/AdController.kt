/*
 * Opens an ad's link. Full-screen ads start AdActivity with the ad's fields as extras. Other ads
 * open the URL with ACTION_VIEW. With no URL and no full-screen style, only an error is logged.
 */
package se.velrivik.livescore.ads.controllers

import android.content.Context
import android.content.Intent
import android.net.Uri

import timber.log.Timber

import se.velrivik.livescore.activities.AdActivity
import se.velrivik.livescore.ads.AdzerkAd

fun AdzerkAd.openAdLink(adLinkUrl: String?, context: Context) {
    val intent = if ("full-screen" == windowStyle) {
        Intent(context, AdActivity::class.java).apply {
            // The URL extra is left out when adLinkUrl is null, but the full-screen activity still
            // starts.
            adLinkUrl?.let { putExtra("AdActivity.URL", it) }
            putExtra("AdActivity.BODY", body)
            putExtra("AdActivity.ADVERTISER", advertiserName)
            putExtra("AdActivity.AD_NAME", adName)
            putExtra("AdActivity.PLACEMENT", placement)
            putExtra("AdActivity.WINDOW_STYLE", windowStyle)
        }
    } else if (adLinkUrl != null) {
        Intent(Intent.ACTION_VIEW, Uri.parse(adLinkUrl))
    } else {
        Timber.e("Window style is not full-screen and adLinkUrl is null. It's not possible to launch intent")
        null
    }
    intent?.let { context.startActivity(it) }
}
