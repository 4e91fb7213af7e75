/*
 * Computes a bottom padding in Dp from the window insets, so content stays above the keyboard and,
 * while the keyboard is closed, above the navigation bar.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// IME bottom inset, plus the navigation bar inset while the IME is hidden
@ExperimentalLayoutApi
val WindowInsets.Companion.navigationBarsWithImeBottomPadding: Dp
	@Composable get() {
		val imePadding = ime.asPaddingValues()
		// With a 48dp navigation bar, a hidden keyboard gives 0 + 48 = 48dp, and an open keyboard
		// with a 300dp inset gives 300dp.
		return imePadding.calculateBottomPadding() + if (!isImeVisible) navigationBars.asPaddingValues().calculateBottomPadding() else 0.dp
	}
