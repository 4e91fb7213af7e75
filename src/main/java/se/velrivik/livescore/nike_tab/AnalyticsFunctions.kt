/*
 * Provides Analytics to Compose through a static composition local that fails when read without a
 * provided value, and sends each tap event to both trackers.
 */
@file:JvmName("AnalyticsKt")

package se.velrivik.livescore.nike_tab

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAnalytics = staticCompositionLocalOf<Analytics> {
    error("Not exist")
}

fun Analytics.logLinkTapped(url: String) {
    amazon.recordNikeTabCardLinkTapped(url)
    firebaseTracker.trackEvent("NikeTabCardLinkTapped", mapOf(
        "url" to url
    ))
}

fun Analytics.logFilterTapped(tag: String) {
    amazon.recordNikeTabFilterTapped(tag)
    firebaseTracker.trackEvent("NikeTabFilterTapped", mapOf(
        "tag" to tag
    ))
}
