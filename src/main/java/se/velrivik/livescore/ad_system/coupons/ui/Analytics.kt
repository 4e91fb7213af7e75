/*
 * Pairs an analytics engine with the name of the previous screen.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import se.velrivik.livescore.analytics.AnalyticsEngine

class Analytics(
    val analyticsEngine: AnalyticsEngine,
    val previousScreen: String,
)
