/*
 * Builds a BadgeState from the current updater local and keeps that instance across
 * recompositions.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberBadgeState(): BadgeState {
    val badgeUpdater = localBadgeUpdater.current
    return remember {
        BadgeState(badgeUpdater)
    }
}
