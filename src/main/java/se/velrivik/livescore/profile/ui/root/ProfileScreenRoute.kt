/*
 * Renders the profile root destination as a full-screen, horizontally centred column. A toolbar
 * shows the profile title and a settings icon driven by badge state, and greetings below it depend
 * on authentication state. Callbacks and state come in through the constructor, and invoke draws
 * the screen from them.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.BadgeState
import se.velrivik.livescore.profile.R

/**
 * Profile root screen: a toolbar with the settings icon above the greetings.
 */
internal class ProfileScreenRoute(
    private val openSettings: () -> Unit,
    private val badgeState: BadgeState,
    private val authState: AuthState,
    private val onClickSignUp: () -> Unit,
    private val onClickSignIn: () -> Unit,
) {
    /**
     * Neither scope nor entry is read, so the screen looks the same for any back-stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The settings icon receives the badge count and the settings callback, and the title
            // is read from resources.
            Toolbar(
                actions = { SettingsIcon(badgeState, openSettings) },
                title = { Text(text = stringResource(R.string.profile)) },
            )
            Greetings(
                authState,
                { onClickSignUp() },
                { onClickSignIn() },
            )
        }
    }
}
