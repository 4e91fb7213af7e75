/*
 * Loads a playoff tree from a URL with the client taken from composition, then previews only its
 * first round. Each composable creates a task with createTask, starts it in a LaunchedEffect keyed
 * on the URL, and draws the preview only once the task's result is non-null. Before the round is
 * turned into legs for RoundPreview, it is trimmed to two draws if it is double-legged, or to four
 * tree matches otherwise. MatchInfoPlayoffTree always shows a clickable card and crossfades the
 * preview in, while TournamentsPlayoffTree shows the preview on a translucent surface with a
 * full-width show-all label.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.screens.playoff_trees.tree.RoundPreview
import se.velrivik.livescore.screens.playoff_trees.tree.roundTitle

@Composable
fun MatchInfoPlayoffTree(
    treeUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val client = LocalForzaClient.current
    val loadTree = createTask({ playoffTree(client, treeUrl) })
    // Keyed on treeUrl, so the load runs on first composition and again whenever the URL changes,
    // but not on recomposition with the same URL.
    LaunchedEffect(treeUrl) {
        loadTree()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(modifier = Modifier
            .padding(16.dp)
            .clickable { onClick() }) {
            Text("Tree")
        }

        // While the result is null the lambda returns early, so only the card is visible until the
        // tree arrives.
        Crossfade(targetState = loadTree.result) {
            val tree = it ?: return@Crossfade
            // If the tree has no rounds there is nothing to preview, so nothing is drawn.
            val round = tree.rounds.firstOrNull() ?: return@Crossfade
            // For example, a double-legged round with six draws keeps the first two, and a
            // single-legged round with ten tree matches keeps four. A null list stays null because
            // of the safe call.
            val justRound = if (round.doubleLegged) round.copy(draws = round.draws?.take(2))
            else round.copy(treeMatches = round.treeMatches?.take(4))
            RoundPreview(
                tree.roundTitle(0),
                justRound.legs(),
            )
        }
    }
}

@Composable
fun TournamentsPlayoffTree(
    treeUrl: String,
    modifier: Modifier = Modifier,
    showAll: () -> Unit,
) {
    val client = LocalForzaClient.current
    val loadTree = createTask({ playoffTree(client, treeUrl) })
    LaunchedEffect(treeUrl) {
        loadTree()
    }
    val tree = loadTree.result
    // Until the task completes, nothing at all is composed here, not even the show-all label.
    if (tree != null) {
        // Preview only the first round, trimmed to a few match-ups
        val round = tree.rounds.firstOrNull() ?: return
        // This trims the same way as MatchInfoPlayoffTree, and an empty round list draws nothing
        // here too.
        val justRound = if (round.doubleLegged) round.copy(draws = round.draws?.take(2))
        else round.copy(treeMatches = round.treeMatches?.take(4))
        val legs = justRound.legs()
        Column(
            modifier = modifier.background(MaterialTheme.colors.surface.copy(alpha = 0.7f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RoundPreview(
                tree.roundTitle(0),
                legs,
            )

            // Tapping anywhere across the full width calls showAll.
            Text(
                stringResource(R.string.i).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showAll() }
                    .padding(16.dp, 12.dp),
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.button,
            )
        }
    }
}
