package se.velrivik.livescore.profile.ui.sign_up

import android.content.Intent
import android.text.Html
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.rememberAuthState
import se.velrivik.livescore.profile.rememberStatisticsState
import se.velrivik.livescore.profile.ui.phone_selection.rememberSelectCountryState

/**
 * Hosts the whole sign-up wizard. The progress toolbar is drawn first in the Box, and every route
 * is drawn over it. Steps that pad their top by toolbarHeight leave the toolbar visible, while the
 * fillMaxSize pickers without that padding take the full area. Flow: stats → favorite team →
 * favorite player → summary → enter phone → enter code, then whichever route navigateBySignInType
 * chooses.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SignUp(
    authState: AuthState = rememberAuthState(AuthState.Mode.SignUp),
    statsState: StatisticsState = rememberStatisticsState(),
    onFinish: () -> Unit,
) {
    val navController = rememberAnimatedNavController()
    val currentPhoneCodeState = rememberSelectCountryState()
    val toolbarHeight by remember { mutableStateOf(ForzaDefaults.topAppBarHeight) }
    val wizardState = remember { WizardState() }
    val analytics = LocalProfileAnalytics.current
    // Keyed on the selected country, so this runs once on first composition and again every time
    // "select country" changes it. That keeps authState's country in step with the picker.
    LaunchedEffect(currentPhoneCodeState.currentCountry) {
        authState.setCountry(currentPhoneCodeState.currentCountry)
    }
    // The toolbar reads wizardState rather than statsState, so stats progress is copied across
    // whenever it changes.
    LaunchedEffect(statsState.progress){
        wizardState.statsProgress = statsState.progress
    }
    Box {
        Progress(wizardState, onFinish)
        AnimatedNavHost(
            navController = navController,
            startDestination = "stats",
            enterTransition = { NavTransitionStart },
            exitTransition = { NavTransitionEnd },
            popEnterTransition = { NavTransitionPopStart },
            popExitTransition = { NavTransitionPopEnd },
        ) {
            composable(
                route = "stats",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                AnalyticsScreen(
                    analytics = analytics,
                    screenName = Screen.SIGN_UP_1_FOLLOW,
                ) {
                    // The click handlers are remembered against their keys, so a new lambda is
                    // built only when one of those objects changes.
                    val onContinuePress = remember(statsState, navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_1_FOLLOW, Button.SIGN_UP_1_FOLLOW_CONTINUE)
                            navController.navigate("favorite team")
                        }
                    }
                    val onSkipPress = remember(navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_1_FOLLOW,Button.SIGN_UP_1_FOLLOW_SKIP)
                            navController.navigate("summary")
                        }
                    }
                    ConstraintLayout(Modifier.fillMaxSize()) {
                        StatsStepContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = toolbarHeight),
                            onContinuePress = onContinuePress,
                            onSkipPress = onSkipPress,
                            state = statsState,
                        )
                    }
                }
            }
            composable(
                route = "favorite team",
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_3_FAV,
                    analytics = analytics
                ) {
                    val onContinuePress = remember(authState,statsState,navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_3_FAV, Button.SIGN_UP_3_FAV_CONTINUE)
                            // The team choice is recorded in authState before the next step is
                            // shown.
                            authState.onTeamChosen(statsState)
                            navController.navigate("favorite player")
                        }
                    }
                    val onSelectTeamPress = remember(navController) {
                        { navController.navigate("select team")}
                    }
                    val onSkipPress = remember(authState,navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_3_FAV, Button.SIGN_UP_3_FAV_SKIP)
                            navController.navigate("summary")
                        }
                    }
                    FavoriteTeamContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = toolbarHeight),
                        state = statsState,
                        onContinuePress = onContinuePress,
                        onSelectTeamPress = onSelectTeamPress,
                        onSkipPress = onSkipPress,
                    )
                }
            }
            composable(
                route = "favorite player",
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_4_FAV,
                    analytics = analytics
                ) {
                    val onContinuePress = remember(authState, statsState, navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_4_FAV,Button.SIGN_UP_4_FAV_CONTINUE)
                            // The player choice is recorded before summary, which reads statsState
                            // for its display.
                            authState.onPlayerChosen(statsState)
                            navController.navigate("summary")
                        }
                    }
                    val onSelectPlayerPress = remember(navController) {
                        { navController.navigate("select player") }
                    }
                    val onSkipPress = remember(authState, navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_4_FAV,Button.SIGN_UP_4_FAV_SKIP)
                            // Skipping the player step clears the player choice with null before
                            // going to summary. Skipping the team step leaves authState untouched.
                            authState.onPlayerChosen(null)
                            navController.navigate("summary")
                        }
                    }
                    FavoritePlayerContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = toolbarHeight),
                        state = statsState,
                        onSelectPlayerPress = onSelectPlayerPress,
                        onSkipPress = onSkipPress,
                        onContinuePressed = onContinuePress,
                    )
                }
            }
            composable(
                route = "summary",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_5,
                    analytics = analytics
                ) {
                    // These change actions call navigate rather than popping back, so each one
                    // pushes a new entry on top of summary.
                    val onChangeFavoriteTeamPress = remember(navController) {
                        { navController.navigate("favorite team")}
                    }
                    val onChangeFavoritePlayerPress = remember(navController) {
                        { navController.navigate("favorite player") }
                    }
                    val onChangeSomethingPress = remember(navController) {
                        { navController.navigate("stats")}
                    }
                    val onSignUpPress = remember(authState, statsState, navController,analytics) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_5, Button.SIGN_UP_5_COMPLETE)
                            // onSignUp is called before moving to "enter phone". Navigation does
                            // not wait for or check its result.
                            authState.onSignUp(statsState)
                            navController.navigate("enter phone")
                        }
                    }
                    val onSignOutPress = {
                        analytics.clickButton(Screen.SIGN_UP_5, Button.MENU_10_SIGN_OUT)
                    }
                    SummaryContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = toolbarHeight),
                        state = statsState,
                        onChangeSomethingPress = onChangeSomethingPress,
                        onChangeFavoriteTeamPress = onChangeFavoriteTeamPress,
                        onChangeFavoritePlayerPress = onChangeFavoritePlayerPress,
                        onSignOutPress = onSignOutPress,
                        onSignUpPress = onSignUpPress,
                    )
                }
            }
            composable(
                route = "enter phone",
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_6,
                    analytics = analytics
                ) {
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current
                    // Keyed on Unit, so focus is requested once each time this destination enters
                    // composition, which opens the phone field for input.
                    LaunchedEffect(
                        Unit,
                        block = { focusRequester.requestFocus() }
                    )
                    // Every edit stores the number and clears the previous error, so a stale
                    // message disappears as soon as the user types.
                    val onPhoneChange = remember(authState) {
                        { phone: String ->
                            authState.setNumber(phone)
                            authState.clearError()
                        }
                    }
                    val onSendCodePress = remember(authState, navController) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_6, Button.SIGN_UP_6_SEND_CODE)
                            // Sends the code with true here, while resend calls sendCode() with no
                            // argument. The screen then moves on, drops the keyboard focus and
                            // clears any error left from the phone step.
                            authState.sendCode(true)
                            navController.navigate("enter code")
                            focusManager.clearFocus()
                            authState.clearError()
                        }
                    }
                    PhoneContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = toolbarHeight)
                            .statusBarsPadding(),
                        onSendCodePress = onSendCodePress,
                        onPhoneChange = onPhoneChange,
                        onSpinnerClick = {
                            analytics.clickButton(Screen.SIGN_UP_6, Button.SIGN_UP_6_COUNTRY_SELECTION)
                            navController.navigate("select country")
                        },
                        focusRequester = focusRequester,
                        state = authState,
                        analytics = analytics
                    )
                }
            }
            composable(
                route = "enter code",
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_7,
                    analytics = analytics
                ) {
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current
                    // Same as the phone step: focus goes to the code field once on entry.
                    LaunchedEffect(
                        Unit,
                        block = { focusRequester.requestFocus() }
                    )
                    // Every edit stores the code and clears the previous error.
                    val onCodeChange = remember(authState) {
                        { code: String ->
                            authState.setCode(code)
                            authState.clearError()
                        }
                    }
                    val onResendCodePress = remember(authState) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_7, Button.SIGN_UP_7_RESEND_CODE)
                            authState.sendCode()
                            focusManager.clearFocus()
                            authState.clearError()
                        }
                    }
                    val onVerifyCodePress = remember(authState, navController) {
                        {
                            // hasError is read as soon as verifyCode returns. On error the user
                            // stays on this screen and the error is not cleared, so it can still
                            // be shown. Navigation, focus clearing and clearing the error happen
                            // only on success.
                            authState.verifyCode()
                            if (authState.hasError.not()) {
                                analytics.clickButton(Screen.SIGN_UP_7, Button.SIGN_UP_7_RESEND_CODE)
                                navigateBySignInType(
                                    navController = navController,
                                    state = authState
                                )
                                focusManager.clearFocus()
                                authState.clearError()
                            }
                        }
                    }
                    CodeVerificationContent(
                        modifier = Modifier.padding(top = toolbarHeight),
                        onVerifyCodePress = onVerifyCodePress,
                        onResendCodePress = onResendCodePress,
                        onCodeChange = onCodeChange,
                        focusRequester = focusRequester,
                        state = authState,
                        analytics = analytics
                    )
                }
            }
            composable(
                route = "profile created",
            ) {
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_8,
                    analytics = analytics
                ) {
                    val onSoundsGoodPress = remember(wizardState) {
                        {
                            analytics.clickButton(Screen.SIGN_UP_8, Button.SIGN_UP_8_SOUNDS_GOOD)
                            // Progress is set to 1 before onFinish, so the bar is asked to show
                            // complete as the wizard closes. The close button in Progress calls
                            // onFinish without this.
                            wizardState.progress = 1F
                            onFinish()
                        }
                    }
                    ProfileCreatedContent(
                        modifier = Modifier
                            .padding(top = toolbarHeight)
                            .statusBarsPadding(),
                        onSoundsGoodPress = onSoundsGoodPress,
                    )
                }
            }
            composable(
                route = "select team",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                // entityId is the favourite team at the time this screen composes, or null when
                // none is set.
                AnalyticsScreen(
                    screenName = Screen.SIGN_UP_3_FAV,
                    analytics = analytics,
                    entityId = authState.favouriteTeamId?.id
                ) {
                    val onTeamSelected = remember(authState, navController) {
                        { team: Team ->
                            analytics.clickTeam(Screen.SIGN_UP_3_FAV, Button.SIGN_UP_3_FAV_EXISTING_PRESS_ITEM, team.id.id.toString())
                            // Only a different team resets the selection: the team id and name are
                            // stored, and the favourite player and player name are cleared.
                            // Picking the team that is already chosen keeps the player. For
                            // example, with player 9 chosen, picking team 5 leaves
                            // favouritePlayerId null and the player name "".
                            if (authState.favouriteTeamId?.id != team.id.id) {
                                authState.favouriteTeamId = team.id
                                authState.setTeamName(team.name)
                                authState.favouritePlayerId = null
                                authState.setPlayerName("")
                            }
                            // "select team" is only reached from "favorite team", so the pop
                            // returns there, whether or not the selection changed.
                            navController.popBackStack()
                        }
                    }
                    SelectTeamContent(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = authState,
                        onTeamSelected = onTeamSelected,
                        analytics = analytics,
                    )
                }
            }
            composable(
                route = "select player",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                // One screen value is shared by the analytics wrapper, the click event and
                // SelectPlayerContent, so all three log under the same screen.
                val screen = Screen.SIGN_UP_4_FAV

                AnalyticsScreen(
                    screenName = screen,
                    analytics = analytics,
                    entityId = authState.favouritePlayerId?.id
                ) {
                    val onPlayerSelected = remember(authState,navController) {
                        { player: Player ->
                            analytics.clickEntity(screen, Entity.Player(player.id), Button.SIGN_UP_4_FAV_SELECT_PRESS_ITEM)
                            // Mirror of the team picker: a newly picked player clears the
                            // favourite team and team name, so authState never holds both a
                            // favourite team and a favourite player from these pickers. Re-picking
                            // the current player changes nothing.
                            if (authState.favouritePlayerId?.id != player.id.id) {
                                authState.favouritePlayerId = player.id
                                authState.setPlayerName(player.name)
                                authState.favouriteTeamId = null
                                authState.setTeamName("")
                            }
                            navController.popBackStack()
                        }
                    }

                    SelectPlayerContent(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = authState,
                        onPlayerSelected = onPlayerSelected,
                        analytics = analytics,
                        screen = screen
                    )
                }
            }
            composable(
                route = "select country",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                // The search text lives only while this destination stays composed. A fresh visit
                // starts from "".
                val searchValue: MutableState<String> = remember { mutableStateOf("") }
                SelectCountryContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    currentPhoneCodeState = currentPhoneCodeState,
                    onPhoneCodeSelected = {
                        currentPhoneCodeState.setCountry(it)
                        navController.popBackStack()
                    },
                    searchValue = searchValue,
                    data = authState.phoneCodes,
                    onSearchValueChange = { searchValue.value = it }
                )
            }
            composable(
                route = "share",
                enterTransition = { NavTransitionStart },
                exitTransition = { NavTransitionEnd },
                popEnterTransition = { NavTransitionPopStart },
                popExitTransition = { NavTransitionPopEnd },
            ) {
                val context = LocalContext.current
                ShareContent(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = statsState,
                    onBackAction = navController::popBackStack,
                    onShareAction = {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/html"
                            putExtra(
                                Intent.EXTRA_SUBJECT,
                                context.resources.getString(R.string.share_subject)
                            )
                            // Html.fromHtml turns the formatted message into styled text for
                            // EXTRA_TEXT. The counts are passed as strings, e.g. 3 followed
                            // leagues and 12 followed teams give "3" and "12".
                            putExtra(
                                Intent.EXTRA_TEXT, Html.fromHtml(
                                    context.resources.getString(
                                        R.string.share_message,
                                        statsState.followedLeagues.size.toString(),
                                        statsState.followedTeams.size.toString()
                                    ),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            )
                            // The flag lets the share target start in its own task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                context.resources.getString(R.string.text_share)
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * Toolbar across the top of every step: a close button that calls onFinish, and the animated
 * progress bar. The bar takes the remaining width via weight, and the 56 dp spacer keeps it off
 * the right edge.
 */
@Composable
private fun Progress(
    wizardState: WizardState,
    onFinish: () -> Unit,
) {
    val progress by wizardState.animatedProgress
    Toolbar(
        leftContent = {
            IconButton(onClick = onFinish) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        },
        middleContent = {
            LinearProgressIndicator(
                progress = progress,
                color = MaterialTheme.colors.secondary,
                modifier = Modifier
                    .weight(1F)
                    .height(6.dp)
                    .clip(shape = RoundedCornerShape(3.dp)),
                backgroundColor = Color.Black.copy(alpha = 0.2F),
            )
            Spacer(modifier = Modifier.width(56.dp))
        }
    )
}

/**
 * Animates toward wizardState.progress with the standard progress indicator spec. Each change
 * animates from the value currently shown. The getter is composable, so it can only be read during
 * composition.
 */
private val WizardState.animatedProgress: State<Float>
    @Composable
    get() = animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
