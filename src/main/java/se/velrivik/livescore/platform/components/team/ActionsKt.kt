/*
 * Opens a team screen: the extension builds an intent with teamScreenIntent and starts it on the
 * given context, and the composable wraps that in a team callback.
 */
@file:JvmName("ActionsKt")

package se.velrivik.livescore.platform.components.team

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalReferrer

fun NavigationIntentFactory.openTeam(
    team: TeamContract,
    context: Context,
    referrer: String
) {
    val intent = teamScreenIntent(context, team, referrer)
    context.startActivity(intent)
}

@Composable
fun rememberTeamLinkHandler(): (TeamContract) -> Unit {
    val context = LocalContext.current
    val navigationIntentFactory = LocalNavigationIntents.current
    val referrer: String = LocalReferrer.current
    // No keys are passed to remember, so the callback keeps the context, factory and referrer read
    // on first composition, even if those locals change later.
    return remember {
        { team: TeamContract ->
            navigationIntentFactory.openTeam(team, context, referrer)
        }
    }
}
