package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import se.velrivik.livescore.profile.BadgeState

/** Text of the settings badge: the settings badge count. */
internal class SettingsIconBadgeText(private val badgeState: BadgeState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The count is interpolated as plain digits and is always shown, so a count of 0 renders
        // as "0".
        Text(text = "${badgeState.settingsBadgeCount}")
    }
}
