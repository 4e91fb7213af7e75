/*
 * Lays out the sign-up summary step in two parts: a scrolling area and a fixed row of buttons. The
 * scrolling area shows a card with the chosen favourite team and player, then the following card
 * fed from the statistics state. Below it, the button row holds share on one side and a continue
 * button that goes to the phone step. Both actions are handed back to the caller as callbacks.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.ShareButton

/**
 * The sign-up summary step (written from its callers): the favorite team and player chosen in the
 * steps before and what the user follows, with share and a button that goes on to the phone step.
 */
@Composable
fun SummaryScreen(
    statsState: StatisticsState,
    authState: AuthState,
    modifier: Modifier = Modifier,
    onNavigateToShare: () -> Unit,
    onNavigateToEnterPhone: () -> Unit,
) {
    // The outer column fills the screen, so the inner weighted column can take whatever height the
    // button row leaves.
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        // weight(1f) comes before verticalScroll, so only this part scrolls inside the leftover
        // height, and the buttons stay pinned at the bottom instead of being pushed off screen.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // This is the plain material Card, with no section header.
            Card(modifier = Modifier.fillMaxWidth()) {
                // The 8dp spacing separates each caption from its value. When both favourites are
                // null, the card shows only its 16dp padding.
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A skipped step leaves its favorite unset, and its line is left out.
                    authState.favoriteTeam?.let { team ->
                        Text(text = stringResource(R.string.favorite_team), style = MaterialTheme.typography.caption)
                        // The team's name is the prominent line, under a smaller caption.
                        Text(text = team.name, style = MaterialTheme.typography.h6)
                    }
                    // The player line follows the team line, and a null player is skipped the same
                    // way as a null team.
                    authState.favoritePlayer?.let { player ->
                        Text(text = stringResource(R.string.favorite_player), style = MaterialTheme.typography.caption)
                        // The player is shown by displayName, not by a separate name field.
                        Text(text = player.displayName, style = MaterialTheme.typography.h6)
                    }
                }
            }
            // Following counts come from statsState, not from authState.
            FollowingCard(statsState, Modifier.fillMaxWidth())
        }
        // The inset padding keeps the row above the navigation bar and the keyboard. The 16dp top
        // gap is added inside that padding.
        Row(modifier = Modifier.navigationBarsWithImePadding().padding(top = 16.dp)) {
            // Share and continue both use weight(1f) and the same button height, so they split the
            // row evenly either side of the 16dp spacer.
            ShareButton(
                onClick = onNavigateToShare,
                modifier = Modifier.weight(1f).height(ForzaDefaults.buttonHeight),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Continue uses the app's button colours and calls onNavigateToEnterPhone.
            Button(
                onClick = onNavigateToEnterPhone,
                modifier = Modifier.weight(1f).height(ForzaDefaults.buttonHeight),
                colors = ForzaDefaults.buttonColors(),
                content = `ComposableSingletons$SummaryKt`.lambda_1,
            )
        }
    }
}
