/*
 * Compose UI for a favorite-player selection step: a full screen that shows a suggested player
 * with an image, a name, statistics cards and yes/no callbacks, plus two compact player views.
 * rememberFavoritePlayerState builds one FavoritePlayerState from the remote config, data settings
 * and client taken from composition locals. FavoritePlayerScreen reads state.player and swaps to a
 * retry view while it is null, where the retry calls state.suggestPlayer in a coroutine. Both
 * FavoritePlayer overloads load the player image through the shared image loader and show loading
 * styling while the player or its URL is missing.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.material.placeholder
import kotlinx.coroutines.launch
import se.velrivik.livescore.domain.ImagePath
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.avatar
import se.velrivik.livescore.platform.subtitle
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.localDataSettings
import se.velrivik.livescore.profile.localForzaClient
import se.velrivik.livescore.profile.localRemoteConfig
import se.velrivik.livescore.profile.mainTeamOrNull
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.Entry
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.Retry
import se.velrivik.livescore.profile.ui.StatisticsCard
import se.velrivik.livescore.profile.ui.root.authorized.LastMatchForm

/**
 * The body is empty, so this preview renders only the theme.
 */
@Preview
@Composable
fun FavPlayerScreenPreview() = ForzaTheme {
}

@Preview
@Composable
fun FavoritePlayerPreview() = ForzaTheme {
    // Passes a non-null player, so the preview shows the loaded image and name path instead of the
    // loading styling.
    FavoritePlayer(Player(1, "Leo", "Messi", imagePaths = listOf(ImagePath("1.png"))))
}

@Preview
@Composable
fun FavoritePlayer2Preview() = ForzaTheme {
    FavoritePlayer(Player(1, "Sam", "Example", imagePaths = listOf(ImagePath("1.png"))))
}

@Composable
fun rememberFavoritePlayerState(): FavoritePlayerState {
    // The locals are read here because the remember calculation lambda is not composable and
    // cannot read them.
    val forzaClient = localForzaClient.current
    val rc = localRemoteConfig.current
    val dataSettings = localDataSettings.current
    // There are no keys, so the state is built once for this call site, and later changes to the
    // locals do not rebuild it.
    return remember {
        FavoritePlayerState(rc, dataSettings, forzaClient)
    }
}

@Composable
fun FavoritePlayerScreen(
    state: FavoritePlayerState,
    favoriteTeamState: FavoriteTeamState,
    statsState: StatisticsState,
    modifier: Modifier = Modifier,
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {
    // This scope is tied to the composition, so a retry coroutine is cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()

    // The flag starts false, so the first frame shows the normal layout even before a player is
    // known; the effect below then sets it.
    val (showError, setShowError) = remember { mutableStateOf(false) }

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (!showError) {
            // When the player is null, the image request gets null data and the name falls back to
            // an empty string, so this layout can draw without a player.
            FavoriteScreen(
                text = {
                    Text("Do you follow them?")
                },
                image = {
                    val url = state.player?.imageUrl
                    val imagePainterLoader = LocalImageLoader.current
                    val painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .build(),
                        imageLoader = imagePainterLoader
                    )

                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.avatar(imageRadius = 120.dp),
                        contentScale = ContentScale.FillBounds
                    )
                },
                name = {
                    Text(state.player?.displayName ?: "")
                },
                statistics =
                {
                    Column {
                        // Both cards read the same statsState.
                        FollowingCard(statsState)
                        StatisticsCard(statsState)
                    }
                },
                favoriteTeamState.team,
                onClickNo = onClickNo,
                onClickYes = onClickYes,
            )
        } else {
            // If suggestPlayer changes state.player, the effect below runs again and can hide this
            // retry view.
            Retry { scope.launch { state.suggestPlayer() } }
        }
    }

    // No suggested player means loading failed, so offer a retry
    LaunchedEffect(state.player) {
        // This is keyed on state.player, so it runs after the first composition and again on each
        // change. For example, a null player at start shows Retry right after the first frame.
        setShowError(state.player == null)
    }
}


@Composable
fun FavoritePlayer(player: Player?, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        // The URL is null when there is no player, and that turns on the avatar's loading style
        // below.
        val url = player?.imageUrl
        val imagePainterLoader = LocalImageLoader.current
        val painter = rememberImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(url)
                .build(),
            imageLoader = imagePainterLoader
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.avatar(imageRadius = 80.dp, isLoading = url == null),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.size(8.dp))
        // displayName is passed as is, so a null player gives Entry a null text.
        Entry(
            title = stringResource(R.string.r),
            text = player?.displayName
        )
    }
}


@Composable
fun FavoritePlayer(state: FavoritePlayerState, modifier: Modifier = Modifier) {
    // The player is read once per recomposition, so every element below uses the same value.
    val player = state.player
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        val url = player?.imageUrl

        val imagePainterLoader = LocalImageLoader.current
        val painter = rememberImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(url)
                .build(),
            imageLoader = imagePainterLoader
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.avatar(imageRadius = 80.dp, isLoading = url == null),
            contentScale = ContentScale.FillBounds
        )
        // The empty fallback string still lays out a text line for the placeholder to cover while
        // the player is null.
        Text(player?.displayName ?: "", modifier = Modifier.placeholder(visible = player == null))
        // The team subtitle appears only when the player resolves a main team.
        player?.mainTeamOrNull()?.let {
            Text(it.name, style = MaterialTheme.typography.subtitle)
        }
        // The form row is left out entirely while lastMatchForm is null.
        state.lastMatchForm?.also {
            LastMatchForm(it, Modifier.padding(top = 8.dp))
        }
    }
}
