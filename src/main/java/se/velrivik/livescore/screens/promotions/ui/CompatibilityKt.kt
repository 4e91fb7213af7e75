/*
 * Supplies a referral string to composables, defaulting to Value.DEFAULT.value when no provider
 * sets one.
 */
package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import se.velrivik.livescore.utils.tracking.Value

val LocalReferral: ProvidableCompositionLocal<String> = staticCompositionLocalOf { Value.DEFAULT.value }
