package se.velrivik.livescore.platform

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import se.velrivik.livescore.domain.AppTheme

/**
 * Observable theme settings.
 * @property theme The current theme.
 * @property darkModeEnabled Whether dark mode is enabled.
 */
class ThemeState(
    theme: AppTheme = previewMockTheme(),
    darkModeEnabled: Boolean = true
) {
    /**
     * Compose state, so composables reading it recompose when it is reassigned.
     */
    var theme by mutableStateOf(theme)

    var darkModeEnabled by mutableStateOf(darkModeEnabled)
}
