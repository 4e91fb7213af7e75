/*
 * Wraps an analytics engine for Compose screens, shares it through a composition local and sends
 * view-loaded events.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent

class Analytics(
    val analyticsEngine: AnalyticsEngine,
)

val LocalAnalytics: ProvidableCompositionLocal<Analytics> = staticCompositionLocalOf {
    /**
     * Reading it without a provider above throws.
     */
    error("Not exist")
}

/**
 * A null referral is passed on unchanged.
 */
fun Analytics.trackViewLoaded(currentScreen: String, referral: String?) {
    analyticsEngine.track(
        ViewLoadedEvent(
            currentScreen,
            referral,
        )
    )
}
