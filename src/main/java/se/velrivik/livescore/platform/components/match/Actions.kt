/*
 * Builds the overflow menu for a match, plus composable factories that turn composition-local
 * services into click handlers taking a MatchContract. MatchActions does not keep its own open
 * state. The caller passes `expanded` and updates it through onExpand. Every menu item first calls
 * its method on `actions` and then calls onExpand(false) to close the menu. The mute and calendar
 * handlers launch their work on a coroutine scope tied to the composition. The link and
 * notification handlers call the navigation service directly.
 */
package se.velrivik.livescore.platform.components.match

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.launch

import org.threeten.bp.ZonedDateTime

import se.velrivik.livescore.analytics.events.amazon.AddToCalendarEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.components.LocalDeepLinkGenerator
import se.velrivik.livescore.platform.components.LocalImplicitIntentFactory
import se.velrivik.livescore.platform.components.LocalMuteInteractor
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalPhoneServicesSettings
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.utils.uikit.displayName

/**
 * Renders a three-dot button whose dropdown offers follow toggles for the match and both teams,
 * plus optional items for notifications, muting and calendar. Each label flips with the current
 * state it is given, and homeTeam and awayTeam are read as TeamContract.
 */
@Composable
fun MatchActions(
    expanded: Boolean,
    homeTeam: Any?,
    awayTeam: Any?,
    kickoff: ZonedDateTime,
    matchFollowed: Boolean,
    notificationStatus: MatchNotificationStatus,
    actions: MatchActions,
    onExpand: (Boolean) -> Unit
) {
    IconButton(onClick = { onExpand(true) }) {
        Icon(
            painter = rememberVectorPainter(Icons.Default.MoreVert),
            contentDescription = "More",
            tint = colorResource(R.color.menu_icon)
        )
        // A dismissal outside the menu goes through the same onExpand(false) path as an item
        // click.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpand(false) }
        ) {
            // Passes the inverse of the current state, so a followed match sends follow(false).
            DropdownMenuItem(onClick = {
                actions.follow(!matchFollowed)
                onExpand(false)
            }) {
                Text(stringResource(if (matchFollowed) R.string.unfollow_match else R.string.follow_match))
            }

            // The user's followed teams are checked by id. rememberUpdatedState lets the click
            // lambda below read the value from the latest recomposition instead of the one it was
            // first built with.
            val homeTeamFollowed by rememberUpdatedState(
                LocalUser.current.followedTeams.value.any { it.id == (homeTeam as TeamContract).id }
            )
            // When the team has no usable name, displayName receives the fallback string resource.
            val homeTeamName by rememberUpdatedState(
                (homeTeam as TeamContract).displayName(stringResource(R.string.team_name_fallback))
            )
            DropdownMenuItem(onClick = {
                actions.followHomeTeam(!homeTeamFollowed)
                onExpand(false)
            }) {
                Text(
                    stringResource(
                        if (homeTeamFollowed) R.string.unfollow_team else R.string.follow_team,
                        homeTeamName
                    )
                )
            }

            val awayTeamFollowed by rememberUpdatedState(
                LocalUser.current.followedTeams.value.any { it.id == (awayTeam as TeamContract).id }
            )
            val awayTeamName by rememberUpdatedState(
                (awayTeam as TeamContract).displayName(stringResource(R.string.team_name_fallback))
            )
            DropdownMenuItem(onClick = {
                actions.followAwayTeam(!awayTeamFollowed)
                onExpand(false)
            }) {
                Text(
                    stringResource(
                        if (awayTeamFollowed) R.string.unfollow_team else R.string.follow_team,
                        awayTeamName
                    )
                )
            }

            val phoneServicesSettings = LocalPhoneServicesSettings.current
            // The edit item is hidden when notifications are disabled in the phone services
            // settings. That state is only read when the menu recomposes.
            if (phoneServicesSettings.getState().isNotificationFunctionEnabled) {
                Divider()
                DropdownMenuItem(onClick = {
                    actions.editNotifications()
                    onExpand(false)
                }) {
                    Text(stringResource(R.string.edit_notifications))
                }
            }

            // Muting is offered only when the match has notifications. The label reads "unmute"
            // for MUTED_NOTIFICATIONS and "mute" for any other status.
            if (notificationStatus != MatchNotificationStatus.NO_NOTIFICATIONS) {
                DropdownMenuItem(onClick = {
                    actions.toggleMute()
                    onExpand(false)
                }) {
                    Text(
                        stringResource(
                            if (notificationStatus == MatchNotificationStatus.MUTED_NOTIFICATIONS) R.string.unmute_match
                            else R.string.mute_match
                        )
                    )
                }
            }

            val timeProvider = LocalTimeProvider.current
            // Adding to the calendar is only offered before kickoff
            val addToCalendarVisible = timeProvider.nowZonedDateTime().isBefore(kickoff)
            // The time is compared only while the menu composes, so a menu left open past kickoff
            // keeps the item until it recomposes. With kickoff at 20:00, a menu composed at 19:59
            // shows the item, and one composed at exactly 20:00 hides it, because isBefore is
            // strict.
            if (addToCalendarVisible) {
                Divider()
                Box {
                    DropdownMenuItem(onClick = {
                        actions.addToCalendar()
                        onExpand(false)
                    }) {
                        Text(stringResource(R.string.add_to_calendar))
                    }
                }
            }
        }
    }
}

/**
 * Returns a handler that toggles mute for a match on the composition's coroutine scope, passing
 * the current referrer along.
 */
@Composable
fun rememberMuteHandler(): (MatchContract) -> Unit {
    val muteInteractor = LocalMuteInteractor.current
    val referrer = LocalReferrer.current
    val scope = rememberCoroutineScope()
    // remember has no keys, so the lambda keeps the interactor, referrer and scope captured on
    // first composition even if those locals change later.
    return remember {
        { match: MatchContract ->
            scope.launch {
                muteInteractor.toggleMute(match, referrer)
            }
        }
    }
}

/**
 * Returns a handler that builds a calendar bundle for the match and hands it to the
 * implicit-intent factory. Like the mute handler, it captures its locals once through a keyless
 * remember.
 */
@Composable
fun rememberCalendarHandler(): (MatchContract) -> Unit {
    val context = LocalContext.current
    val deepLinkGenerator = LocalDeepLinkGenerator.current
    val implicitIntents = LocalImplicitIntentFactory.current
    val analytics = LocalAnalyticsEngine.current
    val referrer = LocalReferrer.current
    val scope = rememberCoroutineScope()
    return remember {
        { match: MatchContract ->
            scope.launch {
                // Both bundle generation and the calendar intent run inside runCatching. A throw
                // from either step skips the success event and is recorded as a NonFatalError
                // instead of reaching the coroutine.
                runCatching {
                    val bundle = deepLinkGenerator.generateCalendarBundle(match, context)
                    implicitIntents.addToCalendar(context, bundle)
                }.onSuccess {
                    analytics.track(AddToCalendarEvent(referrer))
                }.onFailure {
                    analytics.track(NonFatalError(it))
                }
            }
        }
    }
}

/**
 * Returns a handler that opens the match screen synchronously, with no coroutine. The context and
 * referrer are fixed at first composition.
 */
@Composable
fun rememberMatchLinkHandler(): (MatchContract) -> Unit {
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    return remember {
        { match: MatchContract ->
            navigationIntents.openMatch(match, context, referrer)
        }
    }
}

/**
 * Returns a handler that opens the notification settings for a match, keeping the context and
 * referrer from first composition.
 */
@Composable
fun rememberEditMatchNotificationsHandler(): (MatchContract) -> Unit {
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    return remember {
        { match: MatchContract ->
            navigationIntents.openNotifications(match, context, referrer)
        }
    }
}
