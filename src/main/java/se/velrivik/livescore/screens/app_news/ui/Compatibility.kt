/*
 * Holds a referral value for composition, defaulting to Value.DEFAULT.value.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.runtime.staticCompositionLocalOf
import se.velrivik.livescore.utils.tracking.Value

val LocalReferral = staticCompositionLocalOf { Value.DEFAULT.value }
