/*
 * Draws a single tournament as a Compose row from a State wrapping an optional Result, showing a
 * placeholder icon until a tournament can be read from it. Once the tournament is present, a click
 * opens it through the navigation intents from the composition. The follow button reads and writes
 * the followed state taken from the same State object.
 */
package se.velrivik.livescore.platform.components.tournament

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.components.FollowAction
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalReferrer

/**
 * One tournament row (written from its callers: the women's world cup page and the search results):
 * badge, name, region and, when [followable], a follow button. A click opens the tournament unless
 * [onClick] is given. Until the tournament has loaded the row shows the placeholder trophy only.
 */
@Composable
fun Tournament(
    state: State<Result<TournamentContract>?>,
    modifier: Modifier = Modifier,
    followable: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    val tournament = state.tournament
    if (tournament == null) {
        Row(modifier.padding(vertical = 8.dp)) {
            // Unlike the loaded row, this one has no spacing, centering or click, so nothing can
            // be opened before the data exists.
            Icon(tournamentPlaceholder, contentDescription = null, modifier = Modifier.size(40.dp))
        }
        return
    }
    // The context, intents and referrer are read here during composition, because CompositionLocal
    // values cannot be read inside the click lambda, which runs outside composition.
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    // A given onClick fully replaces navigation; with none, a click opens the tournament with the
    // current context and referrer.
    val open = onClick ?: { navigationIntents.openTournament(tournament, context, referrer) }
    Row(
        modifier = modifier.clickable { open() }.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(tournament.thumbnailImage, contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.weight(1f)) {
            Text(tournament.name, style = MaterialTheme.typography.body2)
            Text(tournament.region.name, style = MaterialTheme.typography.caption)
        }
        if (followable) {
            val followed = state.followed
            // The flag that FollowAction reports is written straight back into followed, the same
            // value the button reads its state from.
            FollowAction(followed = followed.value, onFollow = { followed.value = it })
        }
    }
}
