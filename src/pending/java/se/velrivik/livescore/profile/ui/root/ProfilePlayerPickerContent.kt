/*
 * Renders the player picker as a navigation destination body. It records when the picker first
 * composed and passes PlayerPicker two callbacks. A selection goes to ProfilePlayerSelected, which
 * carries that time and the shared coroutine scope, profile state, analytics and auth state.
 * Closing goes to ProfilePopBackStack, which pops the NavController.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import kotlinx.coroutines.CoroutineScope

import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.ui.pickers.PlayerPicker

import kotlin.time.TimeSource

internal class ProfilePlayerPickerContent(
    private val coroutineScope: CoroutineScope,
    private val profileState: ProfileState,
    private val analytics: ProfileAnalytics,
    private val authState: AuthState,
    private val navController: NavController,
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // This start must be paired with the traceEventEnd at the bottom. Both are guarded by the
        // same check, so the pair stays balanced while tracing is active.
        if (isTraceInProgress()) {
            traceEventStart(
                1582693962,
                changed,
                -1,
                "se.velrivik.livescore.profile.ui.root.Profile.<anonymous>.<anonymous> (Profile.kt:198)",
            )
        }
        // The time the picker was opened is kept across recompositions.
        composer.startReplaceableGroup(-492369756)
        var rememberedTime = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this group yet. A mark is taken only
        // then, so later recompositions reuse it and openedTime stays fixed at the first display.
        if (rememberedTime === Composer.Empty) {
            rememberedTime = TimeSource.Monotonic.markNow()
            composer.updateRememberedValue(rememberedTime)
        }
        composer.endReplaceableGroup()
        // The cast holds because only a ValueTimeMark is ever stored in this group's slot.
        val openedTime = rememberedTime as TimeSource.Monotonic.ValueTimeMark
        // New callback objects are built on every call, but each one carries the same remembered
        // openedTime.
        PlayerPicker(
            onPlayerSelected = ProfilePlayerSelected(
                openedTime = openedTime,
                coroutineScope = coroutineScope,
                profileState = profileState,
                analytics = analytics,
                authState = authState,
            ),
            onCloseRequested = ProfilePopBackStack(
                navController = navController,
            ),
            composer = composer,
            changed = 0,
            defaults = 1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
