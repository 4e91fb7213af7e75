/*
 * Hosts the profile area as an animated navigation graph that opens on a greeting route for
 * signed-out users or a summary route for signed-in ones. The share route and the player and team
 * pickers are reached from the summary. Profile creates the profile, statistics, auth and badge
 * state once and hands the same instances to every route. The pickers pop themselves and then call
 * the local updateProfile, which saves the new favourite and logs each favourite that changed. Two
 * effects tie badge subscription and the weekly notification to the composition and the sign-in
 * state.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.launch

import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.player.rememberPlayerState
import se.velrivik.livescore.platform.components.team.rememberAsyncTeamState
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.BadgeState
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.cancelWeeklyNotification
import se.velrivik.livescore.profile.clearScheduledWorks
import se.velrivik.livescore.profile.isWeeklyNotificationEnqueued
import se.velrivik.livescore.profile.logPlayerChanged
import se.velrivik.livescore.profile.logTeamChanged
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.rememberAuthState
import se.velrivik.livescore.profile.rememberBadgeState
import se.velrivik.livescore.profile.rememberProfileState
import se.velrivik.livescore.profile.rememberStatisticsState
import se.velrivik.livescore.profile.scheduleNotificationOnTuesday
import se.velrivik.livescore.profile.ui.ShareStats
import se.velrivik.livescore.profile.ui.pickers.PlayerPicker
import se.velrivik.livescore.profile.ui.pickers.TeamPicker
import se.velrivik.livescore.profile.ui.root.authorized.Authorized

/**
 * Only the two sign-in callbacks are required. The three states default to remembered instances,
 * so a caller or preview can inject prepared ones; auth starts in SignIn mode unless one is
 * supplied.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalTime::class)
@Composable
fun Profile(
    profileState: ProfileState = rememberProfileState(),
    statsState: StatisticsState = rememberStatisticsState(),
    authState: AuthState = rememberAuthState(AuthState.Mode.SignIn),
    onClickSignUp: () -> Unit,
    onClickSignIn: () -> Unit
) {
    val navController = rememberAnimatedNavController()
    val scope = rememberCoroutineScope()
    val badgeState = rememberBadgeState()
    val openSettings = rememberSettingsLinkHandler()
    val analytics = LocalProfileAnalytics.current
    // Null when there is no favourite id; Authorized receives the nullable state.
    val favoriteTeamState = profileState.favoriteTeamId?.let { rememberAsyncTeamState(it) }
    // Same rule as the team state: a null player id gives a null state for Authorized.
    val favoritePlayerState = profileState.favoritePlayerId?.let { rememberPlayerState(it) }

    // Keyed on Unit, so it subscribes once when Profile enters composition and unsubscribes when
    // it leaves. Each subscribe is therefore paired with exactly one unsubscribe.
    DisposableEffect(Unit) {
        badgeState.subscribe()
        onDispose(badgeState::unsubscribe)
    }

    val context = LocalContext.current
    // Keep the weekly notification scheduled only while the user is signed in.
    LaunchedEffect(authState.isAuthorized) {
        if (authState.isAuthorized) {
            // The effect also runs on the first composition, so this check keeps an already
            // enqueued notification from being scheduled a second time.
            if (!context.isWeeklyNotificationEnqueued()) {
                context.scheduleNotificationOnTuesday()
            }
        } else {
            // Runs on every change to signed-out, including a signed-out first composition. It
            // clears the scheduled works before cancelling the weekly notification.
            context.clearScheduledWorks()
            context.cancelWeeklyNotification()
        }
    }

    // Updates the favourites and logs which of them changed.
    fun updateProfile(openedTime: TimeMark, playerId: Long? = null, teamId: Long? = null) {
        // Uses Profile's scope, not the picker route's, so the update keeps running after the
        // picker has been popped off the stack.
        scope.launch {
            // Both old favourites must be set. For example, if there is no favourite team yet,
            // picking a player returns here, so nothing is saved or logged.
            val oldFavoriteTeamId = profileState.favoriteTeamId ?: return@launch
            val oldFavoritePlayerId = profileState.favoritePlayerId ?: return@launch
            // The argument left null is the favourite not being edited. The result is destructured
            // as (ignored, team, player), which is the reverse of the argument order. A failed
            // update logs nothing.
            profileState.updateProfile(playerId, teamId).onSuccess { (_, newTeamId, newPlayerId) ->
                if (newTeamId != oldFavoriteTeamId) {
                    analytics.logTeamChanged(
                        authState.mode,
                        oldFavoriteTeamId,
                        newTeamId,
                        openedTime.elapsedNow()
                    )
                }
                // Each favourite is compared on its own, so a team pick that returns the same
                // player id logs only the team change. The elapsed time runs from when the picker
                // opened until the update succeeded.
                if (newPlayerId != oldFavoritePlayerId) {
                    analytics.logPlayerChanged(
                        authState.mode,
                        oldFavoritePlayerId,
                        newPlayerId,
                        openedTime.elapsedNow()
                    )
                }
            }
        }
    }

    // The start route is read from isAuthorized at composition.
    AnimatedNavHost(
        navController = navController,
        startDestination = if (authState.isAuthorized) "summary" else "greetings",
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // All routes use the same fade for enter, exit and both pop transitions.
        composable(
            route = "greetings",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            // The value returned by ProfileScreenRoute is invoked with this route's animated scope
            // and back-stack entry.
            ProfileScreenRoute(openSettings, badgeState, authState, onClickSignUp, onClickSignIn)(this, it)
        }
        composable(
            route = "summary",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The settings action shares badgeState and openSettings with the greetings route,
                // so both show the same badge count.
                Toolbar(actions = { SettingsIcon(badgeState, openSettings) }, title = { Text(stringResource(R.string.Z)) })
                // The navigate calls use route strings that must match the routes declared below
                // exactly, including the spaces in "select player" and "select team".
                Authorized(
                    authState = authState,
                    statsState = statsState,
                    profileState = profileState,
                    favoritePlayerState = favoritePlayerState,
                    favoriteTeamState = favoriteTeamState,
                    onClickShare = { navController.navigate("share") },
                    onClickEditPlayer = { navController.navigate("select player") },
                    onClickEditTeam = { navController.navigate("select team") }
                )
            }
        }
        composable(
            route = "share",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            // Finishing pops back to the summary route.
            ShareStats(
                statisticsState = statsState,
                onFinished = { navController.popBackStack() }
            )
        }

        composable(
            route = "select player",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            // The mark is remembered for this back-stack entry, so recomposition does not reset
            // it. The elapsed time counts from when the picker was first shown.
            val openedTime = remember { TimeSource.Monotonic.markNow() }
            // The picker pops before updateProfile starts, so the screen leaves at once while the
            // save runs in Profile's scope.
            PlayerPicker(
                onClose = { navController.popBackStack() },
                onSelected = { newPlayer ->
                    navController.popBackStack()
                    updateProfile(openedTime, playerId = newPlayer.id)
                }
            )
        }

        composable(
            route = "select team",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            // Same as the player picker: the mark is taken once per entry and is passed along with
            // the team id.
            val openedTime = remember { TimeSource.Monotonic.markNow() }
            TeamPicker(
                onClose = { navController.popBackStack() },
                onSelected = { newTeam ->
                    navController.popBackStack()
                    updateProfile(openedTime, teamId = newTeam.id)
                }
            )
        }
    }
}

/**
 * Injects mock profile, statistics and auth state with no-op callbacks. The badge state and the
 * settings handler are still the real remembered ones.
 */
@Composable
fun ProfilePreview() {
    Profile(
        profileState = ProfileState.mock(),
        statsState = ProfileMock.statsState,
        authState = ProfileMock.authState,
        onClickSignUp = {},
        onClickSignIn = {}
    )
}

/**
 * The badge appears only when the count is above zero. For example, a count of 3 shows "3" over
 * the icon, while 0 or below shows the plain icon.
 */
@Composable
internal fun SettingsIcon(badgeState: BadgeState, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        if (badgeState.settingsBadgeCount > 0) {
            BadgedBox(
                badge = {
                    Badge { Text(text = badgeState.settingsBadgeCount.toString()) }
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_settings),
                        contentDescription = stringResource(R.string.settings)
                    )
                }
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_settings),
                contentDescription = stringResource(R.string.settings)
            )
        }
    }
}

/**
 * Remembered without keys, so the lambda keeps the context and navigation intents from the first
 * composition. Each call starts the settings activity built from those intents.
 */
@Composable
fun rememberSettingsLinkHandler(): () -> Unit {
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    return remember {
        {
            context.startActivity(navigationIntents.settingsIntent(context))
        }
    }
}
