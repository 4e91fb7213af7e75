/*
 * Renders one tournament row for a tab, loading the tournament by id and showing placeholder
 * blocks until it arrives. The public Tournament composable reads its client, navigation,
 * followed-tournament store and follow interactor from composition locals. It turns the followed
 * list into a boolean that drives the follow button. A Crossfade swaps the placeholder for the
 * loaded row. Tapping the row opens the tournament, and tapping the button launches a coroutine
 * that awaits the interactor's Rx result before showing a toast on follow.
 */
package se.velrivik.livescore.nike_tab

import android.content.Context
import android.widget.Toast

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter

import com.google.accompanist.placeholder.material.placeholder

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.avatar
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedTournaments
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.tournament.openTournament
import se.velrivik.livescore.platform.components.tournament.tournament

@Composable
internal fun Tournament(
    id: Long,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val client = LocalForzaClient.current
    val navigationFactory = LocalNavigationIntents.current
    val followedTournamentsDao = LocalFollowedTournaments.current
    val followInteractor = LocalFollowInteractor.current
    val coroutineScope = rememberCoroutineScope()

    // The followed list is converted from Rx to a Flow and collected as state, so following is
    // true only when some stored entry has this id. Before the first emission it is false, so the
    // button starts in its not-following label.
    val following by followedTournamentsDao.observeFollowedTournaments()
        .map(remember(id) {
            { followedTournaments: List<FollowedTournament> -> followedTournaments.any { it.id == id } }
        })
        .asFlow()
        .collectAsState(initial = false)

    // The Crossfade below treats a null result as still loading, so the row content depends
    // entirely on what this task exposes.
    val task: Task<Tournament> = createTask({ client.tournament(id) })

    // Keyed on id, the load runs when the composable first enters composition and again whenever a
    // different id is passed.
    LaunchedEffect(id) { task.invoke() }

    // The crossfade animates between the placeholder and the loaded row as task.result changes,
    // and animateContentSize smooths the height difference between them.
    Crossfade(
        task.result,
        Modifier.animateContentSize()
    ) { tournament ->
        when {
            tournament == null -> {
                TournamentPlaceholder()
            }
            else -> {
                // Clickable is placed before the caller's modifier, so any padding the caller adds
                // falls inside the tappable area.
                Tournament(
                    tournament = tournament,
                    modifier = Modifier
                        .clickable { navigationFactory.openTournament(tournament, context, "Nike Tab") }
                        .then(modifier),
                    isFollowing = following,
                    onToggleFollow = { toggleFollow(coroutineScope, followInteractor, context, tournament, it) }
                )
            }
        }
    }

    // The error text is drawn below the crossfade rather than replacing it, so a failed load shows
    // the placeholder and the message together.
    val error = task.error
    if (error != null) {
        Surface {
            Text(error.toString())
        }
    }
}

/**
 * The tournament name is passed as the format argument of the string resource. This runs only
 * after a follow call has completed without throwing.
 */
private fun notifyTournamentFollowed(
    context: Context,
    tournament: Tournament
) {
    val text = context.getString(R.string.i, tournament.name)
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@Composable
private fun TournamentPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40dp circle matches the size given to the loaded row's logo, so the row keeps
        // roughly the same shape when content arrives.
        Spacer(
            modifier = Modifier
                .size(40.dp)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                )
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Random widths so the placeholder lines don't all look the same
            Spacer(
                Modifier
                    .width((100..200).random().dp)
                    .height(16.dp)
                    .placeholder(visible = true)
            )
            Spacer(Modifier.height(6.dp))
            Spacer(
                Modifier
                    .width((40..80).random().dp)
                    .height(14.dp)
                    .placeholder(visible = true)
            )
        }
    }
}

@Composable
private fun Tournament(
    tournament: Tournament,
    modifier: Modifier = Modifier,
    isFollowing: Boolean,
    onToggleFollow: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = iconPainter(tournament),
            contentDescription = "Tournament logo",
            contentScale = ContentScale.Crop,
            modifier = Modifier.avatar(40.dp, 4.dp)
        )
        Spacer(Modifier.width(8.dp))
        // Weight 1 gives the text column all remaining width, which pushes the follow button to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The text colour is fixed to onSurface here instead of inheriting whatever content
            // colour the caller provides.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                Text(text = tournament.name, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text(text = tournament.region.name, fontSize = 12.sp, fontWeight = FontWeight.Light)
            }
        }
        Spacer(Modifier.width(24.dp))
        // The click passes the inverse of the current state. The label only changes once the
        // followed-tournament stream emits again, not at the moment of the tap.
        OutlinedButton(
            onClick = { onToggleFollow(!isFollowing) },
            colors = ForzaDefaults.outlinedButtonColors()
        ) {
            Text(text = stringResource(if (isFollowing) R.string.j else R.string.h))
        }
    }
}

@Composable
private fun iconPainter(tournament: Tournament): ImagePainter {
    // The URL is held in remembered state so that switching it to the flag thumbnail recomposes
    // and starts a new image request. If the flag also fails, writing the same URL again leaves
    // the state unchanged, so the fallback does not loop.
    val iconUrl = remember { mutableStateOf<String?>(tournament.iconUrl) }
    val painter = rememberImagePainter(iconUrl.value)
    // Fall back to the region's flag when the tournament icon can't be loaded
    if (painter.state is AsyncImagePainter.State.Error) iconUrl.value = tournament.region.flagImage.thumbnail
    return painter
}

private fun toggleFollow(
    coroutineScope: CoroutineScope,
    followInteractor: FollowInteractor,
    context: Context,
    tournament: Tournament,
    follow: Boolean
) {
    // The scope comes from rememberCoroutineScope, so a pending follow or unfollow is cancelled if
    // the row leaves composition.
    coroutineScope.launch {
        try {
            when {
                follow -> {
                    // await suspends until the interactor's Rx call finishes, so the toast appears
                    // only after a successful follow.
                    followInteractor.followTournament(tournament, "Nike Tab").await()
                    notifyTournamentFollowed(context, tournament)
                }
                !follow -> {
                    followInteractor.unfollowTournament(tournament.id, "Nike Tab").await()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally. Any other exception ends
            // the call with no message, and the button keeps its previous label because it tracks
            // the stored list.
            throw e
        } catch (e: Exception) {
        }
    }
}
