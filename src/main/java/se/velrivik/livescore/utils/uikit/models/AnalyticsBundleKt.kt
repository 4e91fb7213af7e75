/*
 * Copies followersCount, null included, between the domain analytics types and AnalyticsBundle. A
 * contract becomes a bundle, and a bundle becomes an Analytics value.
 */
@file:JvmName("AnalyticsBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.AnalyticsContract

fun AnalyticsContract.toBundle() = AnalyticsBundle(followersCount = followersCount)

fun AnalyticsBundle.toAnalytics() = Analytics(followersCount = followersCount)
