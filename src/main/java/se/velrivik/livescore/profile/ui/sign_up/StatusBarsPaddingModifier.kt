package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads the top of the content by the status bar inset
internal val StatusBarsPaddingModifier: @Composable Modifier.() -> Modifier = {
    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
}
