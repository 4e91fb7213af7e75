/*
 * Shows one team as a row: it loads the team by id, crossfades from a shimmering placeholder to
 * the loaded row, and lets the user follow or unfollow it. Whether the team is followed comes from
 * watching the followed-teams stream, which is converted from Rx to a flow. A follow toggle runs
 * the interactor call in a coroutine and shows a toast once a follow succeeds. The public
 * composable reads the composition locals and holds the state, and the private row composable only
 * renders and reports taps through a callback.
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.google.accompanist.placeholder.material.placeholder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.avatar
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.team.openTeam
import se.velrivik.livescore.platform.components.team.team
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.genderString
import kotlin.random.Random

@Composable
fun Team(
    id: Long,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val forzaClient = LocalForzaClient.current
    val navigationIntentFactory = LocalNavigationIntents.current
    val followedTeamDao = LocalFollowedTeams.current
    val followInteractor = LocalFollowInteractor.current
    val coroutineScope = rememberCoroutineScope()

    // Each emission is mapped to whether any followed team has this id. The state starts as false,
    // so the button shows the not-followed label until the first emission arrives.
    val isFollowed by followedTeamDao.observeFollowedTeams()
        .map { followedTeams -> followedTeams.any { it.id == id } }
        .asFlow()
        .collectAsState(false)

    // The task exposes the result and error read below; while result is null, the placeholder is
    // shown.
    val task = createTask({ forzaClient.team(id) })

    // The effect is keyed on id, so the load runs again only when id changes and not on every
    // recomposition.
    LaunchedEffect(id) { task.invoke() }

    // The crossfade switches content when task.result changes from null to a team, and
    // animateContentSize smooths the change in height between the placeholder and the row.
    Crossfade(
        targetState = task.result,
        modifier = Modifier
            .animateContentSize()
    ) { team ->
        if (team == null) {
            TeamPlaceholder(modifier = modifier)
        } else {
            // clickable comes first, so it wraps the caller's modifier and the tap area includes
            // any padding the caller adds.
            Team(
                team = team,
                modifier = Modifier
                    .clickable { navigationIntentFactory.openTeam(team, context, "Nike Tab") }
                    .then(modifier),
                following = isFollowed,
            ) { follow ->
                coroutineScope.launch {
                    // follow is the requested new state, which the row computes as the negation of
                    // the current following value.
                    try {
                        if (!follow) {
                            followInteractor.unfollowTeam(team.id, "Nike Tab").await()
                        } else {
                            followInteractor.followTeam(team, "Nike Tab").await()
                            // The toast is shown only after the follow request completes; if await
                            // throws, this line is skipped.
                            notifyTeamFollowed(context, team)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that the coroutine stops when the remembered
                        // scope leaves the composition. Other exceptions are ignored, and the
                        // button keeps reflecting the observed follow state.
                        throw e
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // Any load error is shown as its toString text inside a Surface, below the crossfade.
    task.error?.let {
        Surface {
            Text(text = it.toString())
        }
    }
}

/**
 * The team's display name is formatted into the R.string.i message and shown as a short toast.
 */
private fun notifyTeamFollowed(context: Context, team: Team) {
    Toast.makeText(
        context,
        context.getString(R.string.i, team.displayName(context.getString(R.string.x))),
        Toast.LENGTH_SHORT,
    ).show()
}

/**
 * Mirrors the row's layout, with a 40dp circle, an 8dp gap and two text-height bars, so the swap
 * to the loaded row shifts little.
 */
@Composable
private fun TeamPlaceholder(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier
                .size(40.dp)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Random widths so the placeholder lines look like text of varying length
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .width((100..200).random(Random).dp)
                    .placeholder(
                        visible = true,
                    ),
            )
            // The bar widths are not remembered, so every recomposition picks new random values,
            // for example 137dp and 92dp.
            Spacer(modifier = Modifier.height(6.dp))
            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .width((80..150).random(Random).dp)
                    .placeholder(
                        visible = true,
                    ),
            )
        }
    }
}

/**
 * Stateless: following only selects the button label, and a tap passes the opposite value to
 * onToggleFollow, leaving the caller to act on it.
 */
@Composable
private fun Team(
    team: Team,
    modifier: Modifier = Modifier,
    showCountry: Boolean = true,
    following: Boolean,
    onToggleFollow: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberImagePainter(
                data = team.imageUrl,
                builder = {},
            ),
            contentDescription = "Team logo",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .avatar(40.dp, 4.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column all width left after the logo and button, so long names
        // wrap or clip here rather than push the button off the row.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            val tail = team.genderString(LocalContext.current.resources)
            // Both texts take the onSurface color regardless of the content color set by
            // surrounding containers.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colors.onSurface,
            ) {
                Text(
                    text = team.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // When showCountry is true, which is the default and is not overridden by the
                // caller here, the text reads "region name, gender text"; otherwise it is only the
                // gender text.
                Text(
                    text = if (showCountry) "${team.region.name}, $tail" else tail,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                )
            }
        }
        Spacer(modifier = Modifier.width(24.dp))
        // The label shows R.string.j while following and R.string.h otherwise, and switches only
        // when the observed state changes, not on the click itself.
        OutlinedButton(
            onClick = { onToggleFollow(!following) },
            colors = ForzaDefaults.outlinedButtonColors(),
        ) {
            Text(
                text = if (following) stringResource(R.string.j) else stringResource(R.string.h),
            )
        }
    }
}
