/*
 * Draws the settings badge as a red Badge with white content, whose text is the count rendered by
 * SettingsIconBadgeText.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import se.velrivik.livescore.profile.BadgeState

/** Red badge of the settings icon showing the settings badge count. */
internal class SettingsIconBadgedBox(private val badgeState: BadgeState) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The Badge content lambda passes its RowScope receiver on to the text composable.
        Badge(
            backgroundColor = Color.Red,
            contentColor = Color.White,
            content = { SettingsIconBadgeText(badgeState = badgeState)(this) },
        )
    }
}
