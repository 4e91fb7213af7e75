/*
 * Shows a tournament's playoff bracket screen in Jetpack Compose: a toolbar, optional ad artwork
 * and footer, and the bracket loaded from a URL. PlayoffTree works out the tournament id and URL
 * in effect, with debug menu choices overriding the arguments. It reloads the tree whenever that
 * URL changes and crossfades between load results through PlayoffTreeBody. PlayoffTreeLayout
 * forces left-to-right layout and drives tree gestures from one remembered TreeScrollState. Round
 * and RoundPreview stack Leg cards whose matches are either live match rows or placeholders, and
 * roundTitle names each round by its distance from the final.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.insets.LocalWindowInsets

import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.toDp
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.components.LocalFeatures
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.screens.playoff_trees.DebugMenu
import se.velrivik.livescore.screens.playoff_trees.Match
import se.velrivik.livescore.screens.playoff_trees.rememberMatchState
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree
import se.velrivik.livescore.screens.playoff_trees.R
import se.velrivik.livescore.screens.playoff_trees.TreeLeg
import se.velrivik.livescore.screens.playoff_trees.legs
import se.velrivik.livescore.screens.playoff_trees.playoffTree

/**
 * Draws one leg as a card listing its matches from top to bottom. A match without an id has no
 * state to observe, so it falls back to MatchPlaceholderColumn. A match with an id gets its state
 * from rememberMatchState for that id.
 */
@Composable
private fun Leg(
    leg: TreeLeg,
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp
) {
    Card(
        modifier = modifier,
        elevation = elevation
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            leg.matches.forEachIndexed { index, match ->
                if (index > 0) {
                    // Dividers go only between matches, so a one-match leg shows none and a
                    // two-match leg shows one.
                    Divider(
                        thickness = 0.5.dp
                    )
                }

                if (match.id == null) {
                    MatchPlaceholderColumn(match)
                } else {
                    Match(
                        rememberMatchState(match.id)
                    )
                }
            }
        }
    }
}

@Composable
fun PlayoffTree(
    tournamentId: Long,
    tournamentName: String,
    treeUrl: String,
    onBack: () -> Unit
) {
    val client = LocalForzaClient.current
    val insets = LocalWindowInsets.current
    val analyticsEngine = LocalAnalyticsEngine.current

    // Both overrides start as null, so the arguments apply until the debug menu sets them;
    // remember keeps the choices across recompositions.
    var debugUrl by remember { mutableStateOf<String?>(null) }
    var debugId by remember { mutableStateOf<Long?>(null) }
    // Values picked in the debug menu take precedence over the arguments.
    val urlState = derivedStateOf {
        debugUrl ?: treeUrl
    }
    val url by urlState
    // The id follows the same override rule, so picking a debug tournament also changes which ad
    // is requested.
    val id by derivedStateOf {
        debugId ?: tournamentId
    }
    // With a debug id of 42 the toolbar reads "Debug (id: 42)"; with no override it shows the
    // tournament name.
    val title by derivedStateOf {
        debugId?.let {
            "Debug (id: $it)"
        } ?: tournamentName
    }
    // The ad may be null, and every ad-dependent element below checks for that before drawing
    // anything.
    val ad by rememberAd(id, tournamentName)
    val adThemeColor = derivedStateOf {
        ad?.let {
            // themeColor is parsed as an Android color string such as "#FF0000"; with no ad the
            // derived color is null.
            Color(android.graphics.Color.parseColor(it.themeColor))
        }
    }

    // Uses the caller's on-background text style, with its color replaced by the ad theme color
    // when an ad is present.
    val textStyle = with(LocalOnBackgroundTextStyle.current) {
        derivedStateOf {
            adThemeColor.value?.let {
                copy(color = it)
            } ?: this
        }
    }

    // Starts at zero height, so the footer takes no space until FooterAd reports its height
    // through AdHeightSetter. The same state is handed to PlayoffTreeBody.
    val adHeight = remember { mutableStateOf(0.dp) }

    // Wraps the fetch of the tree for the current url; it runs only when the effect below calls
    // it.
    val load = createTask({
        playoffTree(client, url)
    })

    // Keyed on url, so a new argument or a debug override cancels the running effect and starts a
    // fresh load.
    LaunchedEffect(url) {
        load()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            navigationIcon = {
                IconButton(
                    onClick = onBack
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            overflowActions = {
                if (showDebugUi) {
                    // Choosing an entry sets both overrides at once; the url change then triggers
                    // a reload through the effect above.
                    DebugMenu { newId, newUrl ->
                        debugUrl = newUrl
                        debugId = newId
                    }
                }
            }
        ) {
            Text(
                text = title
            )
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // Ad artwork is composed first, so the bracket and footer drawn later sit on top of
            // it.
            ad?.let { ad ->
                val backgroundImage = ad.backgroundImage
                // A background image is cropped to fill the box. Without one, ad.image is drawn
                // inside a vertical gradient between the ad's two colors. It is shifted down by a
                // tenth of the minimum height, so 800dp gives an 80dp offset.
                if (backgroundImage != null) {
                    Image(
                        painter = rememberAsyncImagePainter(backgroundImage),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // If either gradient color fails to parse, runCatching catches the exception
                    // and this layer shows nothing.
                    runCatching {
                        Image(
                            painter = rememberAsyncImagePainter(
                                ad.image
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            Color(android.graphics.Color.parseColor(ad.backgroundGradientColorFirst)),
                                            Color(android.graphics.Color.parseColor(ad.backgroundGradientColorSecond))
                                        )
                                    )
                                )
                                .offset(0.dp, minHeight * 0.1f),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
            }

            // Each new load.result fades in over the previous one. PlayoffTreeBody receives the
            // state holders themselves, so it reads their latest values.
            Crossfade(
                modifier = Modifier.align(Alignment.Center),
                targetState = load.result
            ) { tree ->
                PlayoffTreeBody(textStyle, adThemeColor, load, analyticsEngine, adHeight, urlState, tree)
            }

            // The footer sits above the navigation bar inset, and its height is whatever FooterAd
            // last reported.
            ad?.let { currentAd ->
                FooterAd(
                    currentAd,
                    Modifier
                        .padding(bottom = insets.navigationBars.bottom.toDp())
                        .fillMaxWidth()
                        .height(adHeight.value)
                        .align(Alignment.BottomStart),
                    onHeight = AdHeightSetter(adHeight)
                )

                // A transparent theme background would leave the inset strip invisible, so it
                // falls back to white in light themes and black in dark ones.
                val backgroundColor = if (MaterialTheme.colors.background == Color.Transparent) {
                    if (MaterialTheme.colors.isLight) Color.White else Color.Black
                } else {
                    MaterialTheme.colors.background
                }
                // Covers the navigation bar area below the footer ad.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(insets.navigationBars.bottom.toDp())
                        .background(backgroundColor.copy(alpha = 0.9f))
                        .align(Alignment.BottomStart)
                )
            }
        }
    }
}

@Composable
internal fun PlayoffTreeLayout(
    tree: PlayoffTree,
    modifier: Modifier = Modifier
) {
    // Remembered without keys, so the same scroll state is kept when a different tree is passed
    // in.
    val state = remember {
        TreeScrollState()
    }

    // The tree is always laid out left to right; the caller's direction is restored for the content.
    val prevLayout = LocalLayoutDirection.current
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        // The gesture modifier receives the round count, and the caller's modifier is applied
        // after it.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().treeGestures(
                state,
                tree.rounds.size
            ).then(
                modifier
            )
        ) {
            // Passes this constraints scope so the content can size the tree from the space
            // available.
            PlayoffTreeLayoutContent(prevLayout, tree, this)
        }
    }
}

@Composable
fun PlayoffTreePreview() {
    // Renders the full screen inside the theme with id 0, a sample tree URL and a back action that
    // does nothing.
    ForzaTheme {
        PlayoffTree(0L, "Tournament Name", "https://assets.example/PlayoffTrees/playoff-tree-656.json", { })
    }
}

@Composable
fun Round(
    title: String,
    legs: List<TreeLeg>,
    firstRound: Boolean,
    lastRound: Boolean,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp
) {
    // A centered, uppercase title sits above the round's legs. drawBackgroundForRound draws behind
    // the legs using the first-round and last-round flags, the leg count and the horizontal
    // padding.
    Column(modifier = modifier) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth().padding(
                top = 8.dp
            ),
            color = LocalOnBackgroundTextStyle.current.color,
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        Column(
            modifier = Modifier.padding(
                horizontal = horizontalPadding
            ).drawBackgroundForRound(
                firstRound,
                lastRound,
                legs.size,
                horizontalPadding,
                LocalCustomLinesColor.current ?: MaterialTheme.colors.surface
            )
        ) {
            legs.forEach { leg ->
                Leg(
                    leg = leg,
                    modifier = Modifier.padding(
                        vertical = 8.dp
                    )
                )
            }
        }
    }
}

@Composable
fun RoundPreview(
    title: String,
    legs: List<TreeLeg>,
    modifier: Modifier = Modifier
) {
    // Like Round, but without the drawn round background; cards are flat at zero elevation and
    // padded on top only.
    Column(
        modifier = modifier
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth().padding(
                top = 8.dp
            ),
            color = LocalOnBackgroundTextStyle.current.color,
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        legs.forEach { leg ->
            Leg(
                leg = leg,
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                elevation = 0.dp
            )
        }
    }
}

val showDebugUi: Boolean
    /**
     * Reads the debug feature flag from the composition; the getter is composable because it reads
     * a composition local.
     */
    @Composable get() = LocalFeatures.current.showDebugUi.value

// Titles are chosen by the distance of the round from the final.
@Composable
internal fun PlayoffTree.roundTitle(
    index: Int
): String {
    // Counting back from the final uses roundsCount when it is set, so the final stays at distance
    // zero even if fewer rounds are listed. For example, 5 rounds and index 1 give distance 3,
    // which is "round of 16".
    val reversedIndex = (roundsCount ?: rounds.size) - index - 1
    // A distance of 6 or more, or a negative one, falls through to a numbered title using the
    // one-based index.
    return when (reversedIndex) {
        0 -> stringResource(
            id = R.string.round_final
        )
        1 -> {
            stringResource(
                id = R.string.round_semi_final
            )
        }
        2 -> {
            stringResource(
                id = R.string.round_quarter_final
            )
        }
        3 -> {
            stringResource(
                id = R.string.round_of_16
            )
        }
        4 -> {
            stringResource(
                id = R.string.round_of_32
            )
        }
        5 -> {
            stringResource(
                id = R.string.round_of_64
            )
        }
        else -> stringResource(
            R.string.round_number,
            index + 1
        )
    }
}
