/*
 * Wraps an AnalyticsEngine so that promotions UI code can call tracking extensions on it.
 */
package se.velrivik.livescore.screens.promotions.ui

import se.velrivik.livescore.analytics.AnalyticsEngine

class Analytics(
    val analyticsEngine: AnalyticsEngine,
)
