/*
 * Builds the Compose UI for the favourite-team step of the profile flow. FavoriteTeamScreen shows
 * a question, the team avatar and name, and the following and statistics cards, and passes the yes
 * and no taps to its callbacks; when the state holds no team it shows a retry view instead.
 * rememberFavoriteTeamState builds one FavoriteTeamState from composition locals: the client, both
 * team DAOs and the data settings. The two FavoriteTeam overloads draw a compact avatar-and-name
 * column, one from a nullable Team and one from that state. The previews render inside ForzaTheme.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter

import com.google.accompanist.placeholder.material.placeholder

import kotlinx.coroutines.launch

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.getImageUrl
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.avatar
import se.velrivik.livescore.platform.getSubtitle
import se.velrivik.livescore.profile.LocalDataSettings
import se.velrivik.livescore.profile.LocalFollowedTeamDao
import se.velrivik.livescore.profile.LocalForzaClient
import se.velrivik.livescore.profile.LocalHomeTeamDao
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.Entry
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.Retry
import se.velrivik.livescore.profile.ui.StatisticsCard
import se.velrivik.livescore.profile.ui.root.authorized.LastMatchForm

/**
 * A null team gives the painter a null URL and passes true as avatar's third argument, as does a
 * team whose image URL is null.
 */
@Composable
fun FavoriteTeam(team: Team?, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Image(
            painter = rememberImagePainter(team?.getImageUrl(), LocalImageLoader.current),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.avatar(80.dp, 8.dp, team?.getImageUrl() == null)
        )
        Spacer(Modifier.size(8.dp))
        // The name goes through unchanged, so a null team hands Entry a null value.
        Entry(stringResource(R.string.s), team?.name)
    }
}

@Preview
@Composable
fun FavoriteTeamCardPreview() {
    ForzaTheme {
        Entry(stringResource(R.string.s), "Barcelona", action = null)
    }
}

/**
 * This preview differs from the one above only in its action: a button here, null there.
 */
@Preview
@Composable
fun FavoriteTeamCard2Preview() {
    ForzaTheme {
        Entry(stringResource(R.string.s), "Barcelona", action = {
            Button(onClick = {}) {
                Text(stringResource(R.string.c))
            }
        })
    }
}

/**
 * Which branch shows depends only on hasError, which the LaunchedEffect below derives from
 * state.team.
 */
@Composable
fun FavoriteTeamScreen(
    state: FavoriteTeamState,
    statsState: StatisticsState,
    modifier: Modifier = Modifier,
    onClickNo: () -> Unit,
    onClickYes: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // This is held in remember and starts false, so the first frame always shows FavoriteScreen,
    // even with no team, until the effect has run.
    var hasError by remember {
        mutableStateOf(false)
    }
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (!hasError) {
            FavoriteScreen(
                question = {
                    Text(stringResource(R.string.f))
                },
                image = {
                    Image(
                        painter = rememberImagePainter(state.team?.getImageUrl(), LocalImageLoader.current),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.avatar(120.dp, 12.dp)
                    )
                },
                name = {
                    Text(text = state.team?.name ?: "")
                },
                cards = {
                    Column {
                        FollowingCard(statsState)
                        StatisticsCard(statsState)
                    }
                },
                onClickNo = onClickNo,
                onClickYes = onClickYes
            )
        } else if (hasError) {
            // suggestTeam runs in the composition's scope, so leaving the screen cancels it;
            // hasError changes again only when the effect below sees a new state.team.
            Retry { scope.launch { state.suggestTeam() } }
        }
    }

    // Show the retry view while no team is available
    LaunchedEffect(key1 = state.team) {
        // The effect is keyed on state.team, so it reruns on each change of team: null sets
        // hasError to true and any team sets it to false.
        hasError = state.team == null
    }
}

@Composable
fun rememberFavoriteTeamState(): FavoriteTeamState {
    val client = LocalForzaClient.current
    val homeTeamDao = LocalHomeTeamDao.current
    val followedTeamDao = LocalFollowedTeamDao.current
    val dataSettings = LocalDataSettings.current
    // remember has no keys, so the state is built once for this call site, and later changes to
    // the locals above do not rebuild it.
    return remember {
        FavoriteTeamState(homeTeamDao, followedTeamDao, dataSettings, client)
    }
}

@Preview
@Composable
fun FavoriteTeamScreenPreview() {
    ForzaTheme {
        // The preview resolves the same composition locals as the app does, so it needs them to be
        // provided.
        val state = rememberFavoriteTeamState()
        FavoriteTeamScreen(
            state = state,
            statsState = rememberStatisticsState(),
            onClickNo = {},
            onClickYes = {}
        )
    }
}

/**
 * Unlike the Team overload, this one reads everything from the state and adds rows only for the
 * values present.
 */
@Composable
fun FavoriteTeam(state: FavoriteTeamState, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Image(
            painter = rememberImagePainter(state.team?.getImageUrl(), LocalImageLoader.current),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.avatar(80.dp, 8.dp, state.team?.getImageUrl() == null)
        )
        // An empty string plus a placeholder stands in for the name while state.team is null.
        Text(
            text = state.team?.name ?: "",
            modifier = Modifier.placeholder(state.team == null)
        )

        // The tournament line shows only when a tournament is set, so the column's height can
        // change.
        state.tournament?.let { tournament ->
            Text(
                text = tournament.name,
                style = MaterialTheme.typography.getSubtitle()
            )
        }

        // The last match form is likewise optional and sits 8dp below the text above it.
        state.lastMatchForm?.let { form ->
            LastMatchForm(form, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
