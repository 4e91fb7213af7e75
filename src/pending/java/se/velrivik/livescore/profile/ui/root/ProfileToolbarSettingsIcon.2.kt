/*
 * Draws the settings icon in a toolbar row. The icon is bound to the BadgeState and open-settings
 * callback given at construction. Each call either skips its group or emits SettingsIcon between
 * paired trace markers.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import se.velrivik.livescore.profile.BadgeState

internal class ProfileToolbarSettingsIcon(
    private val badgeState: BadgeState,
    private val openSettings: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        toolbar: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the change flags match this pattern and the composer reports skipping, the previous
        // output is kept and SettingsIcon is not called.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1637270197,
                    changed,
                    -1,
                    "se.velrivik.livescore.profile.ui.root.Profile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Profile.kt:141)",
                )
            }
            // Both inputs come from the constructor, not from the row scope, so the icon reflects
            // the held badgeState.
            SettingsIcon(
                state = badgeState,
                onClick = openSettings,
                composer = composer,
                changed = 8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
