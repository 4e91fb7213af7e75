/*
 * Builds the final sign-up destination. It sets the wizard to step 6 and shows ProfileCreated
 * below the toolbar and status bar. Both the screen's completion callback and system back log the
 * profile creation first and then call onFinish.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logProfileCreated
import com.google.accompanist.insets.statusBarsPadding

@OptIn(ExperimentalAnimationApi::class)
internal fun SignUpProfileCreatedComposable(
    wizardState: WizardState,
    analytics: ProfileAnalytics,
    toolbarHeightState: MutableState<Dp>,
    onFinish: () -> Unit,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    {
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once per entry into composition and keeps wizardState.step
            // at 6 while this screen is shown.
            wizardState.step = 6
        }
        BackHandler {
            // Intercepting back makes it take the same logged exit as the button rather than
            // returning to code entry.
            analytics.logProfileCreated()
            onFinish()
        }
        ProfileCreated(
            Modifier
                .padding(top = toolbarHeightState.value)
                .statusBarsPadding(),
            {
                analytics.logProfileCreated()
                onFinish()
            }
        )
    }
