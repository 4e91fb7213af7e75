/*
 * Each mode casts the receiver to the type its step expects, so a receiver of the wrong type
 * throws ClassCastException. The steps either write flag under a preferences key, return a copy of
 * a UserProfile with one field replaced, or loop on frames until a scope ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext

// Runs one of several small steps on its receiver, chosen by mode.
class MultiStepLambda(private val flag: Boolean, private val mode: Byte) {

    // Frame loop step; it takes no flag.
    constructor() : this(false, 6)

    /**
     * Preference writes and the frame loop return Unit, while profile steps return the result of
     * copy, which the caller has to take up to see the change.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val prefs = receiver as ThemePrefs
                prefs.set(AppConfigStore.pushNotificationsBannerDismissedKey, flag)
                return Unit
            }
            1 -> {
                val profile = receiver as UserProfile
                return profile.copy(
                    settings = profile.settings.copy(enabled = flag)
                )
            }
            2 -> {
                val profile = receiver as UserProfile
                return profile.copy(
                    settings = profile.settings.copy(dismissed = flag)
                )
            }
            3 -> {
                val profile = receiver as UserProfile
                return profile.copy(
                    settings = profile.settings.copy(visible = flag)
                )
            }
            4 -> {
                val profile = receiver as UserProfile
                return profile.copy(
                    settings = profile.settings.copy(active = flag)
                )
            }
            5 -> {
                val profile = receiver as UserProfile
                // For example, flag true yields expansion Expanded and flag false yields
                // Collapsed.
                return profile.copy(
                    settings = profile.settings.copy(
                        expansion = if (flag) {
                            ExpansionState.Expanded
                        } else {
                            ExpansionState.Collapsed
                        }
                    )
                )
            }
            6 -> {
                val scope = receiver as CoroutineScope
                // Waits frame by frame while the scope stays active.
                while (ComposeInternals.isJobActive(scope.coroutineContext)) {
                    // Each pass suspends until the next frame of the current coroutine's frame
                    // clock, and the scope's job is checked again between frames, so the loop ends
                    // only after that job stops being active.
                    AppUtilsKt.frameClock(coroutineContext).withFrame(FrameCallback(28))
                }
                return Unit
            }
            7 -> {
                // Unlike modes 1 to 5, this step replaces a field of booleanSource rather than
                // settings.
                val profile = receiver as UserProfile
                return profile.copy(
                    booleanSource = profile.booleanSource.copy(enabled = flag)
                )
            }
            else -> {
                // Any mode outside 0 to 7 ends up here and writes flag under the toggle key, as
                // mode 0 does for the banner key.
                val prefs = receiver as ThemePrefs
                prefs.set(SettingsKeys.toggleKey, flag)
                return Unit
            }
        }
    }
}
