/*
 * Supplies the toolbar's action content, drawing SettingsIcon with the captured badge state and
 * settings callback.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.velrivik.livescore.profile.BadgeState
import kotlin.jvm.internal.Lambda

internal class ProfileToolbarSettingsIcon(
    private val badgeState: BadgeState,
    private val openSettings: () -> Unit
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(toolbar: RowScope, composer: Composer, changed: Int) {
        // When the change flags masked with 0x51 equal 16 and the composer reports skipping, the
        // group is skipped, SettingsIcon is not called again, and the earlier output stays.
        // Otherwise SettingsIcon is drawn, with trace events around it while tracing.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -894916500,
                    changed,
                    -1,
                    "se.velrivik.livescore.profile.ui.root.Profile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Profile.kt:164)"
                )
            }
            SettingsIcon(badgeState, openSettings, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
