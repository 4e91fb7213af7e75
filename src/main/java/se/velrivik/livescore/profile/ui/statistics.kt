/*
 * Builds the profile statistics screens in Compose. DetailedStatisticsCard stacks a time-span
 * label, the StatisticsCard and a tappable share row inside one titled card. StatisticsCard shows
 * the basic entries and, when there are any, two ranked lists. Each list comes from
 * TopConsumption, which draws one ViewCounter row per counter with an image, a name, a
 * proportional bar and a view count. FollowingCard shows the followed-team and followed-tournament
 * counts, and the previews render each piece with ForzaTheme and StatisticsState.mock().
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.placeholder.material.placeholder
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.profile.Counter
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.UserStatistics
import se.velrivik.livescore.profile.ui.root.authorized.Card
import se.velrivik.livescore.profile.R

@Composable
fun DetailedStatisticsCard(
    statsState: StatisticsState,
    onClickShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This outer Card takes the title string and the caller's modifier. The three inner cards
    // inside it appear in declaration order: time-span label, statistics, then share action.
    Card(
        stringResource(R.string.S),
        modifier
    ) {
        Card {
            // Shows timeSpan's name property as it is, with no string-resource lookup.
            Text(
                text = statsState.timeSpan.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
        StatisticsCard(statsState)
        Card {
            // The click handler sits on a full-width Box, so the whole row width is tappable, not
            // only the centred text. onClickShare runs on every tap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClickShare)
            ) {
                Text(
                    text = "Your detailed statistics shared",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp
                        ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun StatisticsCard(
    statisticsState: StatisticsState,
    modifier: Modifier = Modifier,
    animateAppearance: Boolean = true,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Basic statistics
        Card {
            // animateContentSize comes before padding, so the row's height change when the
            // userSince text enters or leaves is animated rather than jumping.
            Row(
                modifier = Modifier
                    .animateContentSize()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The user-since text shows only for the AllTime span. orEmpty means a null
                // userSince renders as empty text rather than hiding the slot.
                AnimatedVisibility(
                    visible = statisticsState.timeSpan == UserStatistics.Consumption.TimeSpan.AllTime
                ) {
                    Text(
                        text = statisticsState.userSince.orEmpty(),
                        modifier = Modifier.weight(1f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF93a6b7)
                    )
                }

                // This spacer stays even while the userSince text is hidden, so the entries keep a
                // 20dp gap from the start edge in that case.
                Spacer(Modifier.width(20.dp))

                val openedApp = statisticsState.openedApp
                // The Entry calls both use weight(1f), so they split the space left after the
                // spacers equally.
                Entry(
                    stringResource(R.string.B),
                    openedApp,
                    Modifier.weight(1f)
                )

                Spacer(Modifier.width(20.dp))

                val bestStreak = statisticsState.bestStreak
                Entry(
                    stringResource(R.string.y),
                    bestStreak,
                    Modifier.weight(1f)
                )
            }
        }

        // The card appears when either list has items. TopConsumption returns early for an empty
        // list, so the card can hold a single section.
        AnimatedVisibility(
            visible = statisticsState.topTeams.isNotEmpty() || statisticsState.topTournaments.isNotEmpty()
        ) {
            Card {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // animateAppearance is passed down unchanged to every ViewCounter row in both
                    // lists.
                    TopConsumption(
                        title = "Top teams",
                        counters = statisticsState.topTeams,
                        animateAppearance = animateAppearance
                    )
                    TopConsumption(
                        title = "Top tournaments",
                        counters = statisticsState.topTournaments,
                        animateAppearance = animateAppearance
                    )
                }
            }
        }
    }
}

/**
 * A null item draws a loading skeleton: placeholder image and name, with no bar or count row.
 */
@Composable
fun ViewCounter(
    item: Counter? = null,
    modifier: Modifier = Modifier,
    animateAppearance: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
    ) {
        // The image placeholder depends only on whether image is null, so a loaded item without an
        // image still shows the placeholder shimmer.
        Image(
            painter = rememberAsyncImagePainter(item?.image),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .placeholder(visible = item?.image == null),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width(10.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 44.dp)
                .padding(bottom = 8.dp)
        ) {
            // Taking 75% of the width gives the placeholder a text-like bar shorter than the row.
            Text(
                text = item?.name ?: "",
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .placeholder(visible = item == null),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            item?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BoxWithConstraints {
                        // Leaves room for the icon and the view count next to the bar
                        val maxBarWidth = remember(maxWidth) { maxWidth - 60.dp }
                        // Starting at 0 makes the first animated frame an empty bar that then
                        // grows toward the item's fraction.
                        var targetFraction by remember { mutableStateOf(0f) }
                        val animatedFraction by animateFloatAsState(
                            targetFraction,
                            ProgressIndicatorDefaults.ProgressAnimationSpec
                        )
                        // With animateAppearance false, the bar uses the item's fraction directly
                        // and the animated value is ignored. The fraction is not clamped, so the
                        // width is maxBarWidth times fraction exactly.
                        val fraction = if (animateAppearance) animatedFraction else it.fraction
                        Box(
                            modifier = Modifier
                                .height(4.dp)
                                .background(MaterialTheme.colors.secondary, RoundedCornerShape(2.dp))
                                .width(maxBarWidth * fraction)
                        )
                        // This runs after the first composition and again whenever the item
                        // changes by equality. Setting the target then makes animateFloatAsState
                        // tween from the previous value to the new fraction.
                        LaunchedEffect(it) {
                            targetFraction = it.fraction
                        }
                    }
                    Spacer(Modifier.width(4.dp))
                    Image(
                        painter = painterResource(R.drawable.d),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // The view count is shown as a plain toString, with no grouping or
                    // abbreviation.
                    Text(
                        text = it.views.toString(),
                        color = Color(0xFF979797),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}

@Composable
fun TopConsumption(
    title: String,
    counters: List<Counter?>,
    animateAppearance: Boolean,
) {
    // An empty list emits nothing, not even the title.
    if (counters.isEmpty()) return

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        // The 38dp start padding equals ViewCounter's 28dp image plus its 10dp spacer, so the
        // title lines up with the item names.
        Text(
            text = title,
            fontSize = 10.sp,
            color = Color(0xFF979797),
            modifier = Modifier
                .padding(start = 38.dp)
                .fillMaxWidth()
        )

        Spacer(Modifier.height(12.dp))

        // Null entries in the list render as placeholder rows, so a list of nulls can stand in for
        // loading content.
        for (counter in counters) {
            ViewCounter(
                item = counter,
                animateAppearance = animateAppearance
            )
        }
    }
}

@Composable
fun FollowingCard(
    statisticsState: StatisticsState,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Same equal-weight pair layout as the basic statistics row, showing the followed
            // counts.
            Entry(
                stringResource(R.string.A),
                statisticsState.followedTeamsCount,
                Modifier.weight(1f)
            )

            Spacer(Modifier.width(20.dp))

            Entry(
                stringResource(R.string.z),
                statisticsState.followedTournamentsCount,
                Modifier.weight(1f)
            )
        }
    }
}

@Preview
@Composable
fun DetailedStatisticsCardPreview() {
    // All previews wrap their content in ForzaTheme, so MaterialTheme.colors.secondary in the bar
    // resolves to the app theme's colour.
    ForzaTheme {
        DetailedStatisticsCard(
            statsState = StatisticsState.mock(),
            onClickShare = {}
        )
    }
}

@Preview
@Composable
fun FollowingCardPreview() {
    ForzaTheme {
        FollowingCard(statisticsState = StatisticsState.mock())
    }
}

@Preview
@Composable
fun StatisticsCardPreview() {
    ForzaTheme {
        StatisticsCard(statisticsState = StatisticsState.mock())
    }
}

@Preview
@Composable
fun ViewCounterPreview() {
    ForzaTheme {
        // animateAppearance is true here, so the preview's bar animates from 0 up to the 0.5
        // fraction.
        ViewCounter(
            item = Counter(image = "", name = "Team", views = 42, fraction = 0.5f),
            animateAppearance = true
        )
    }
}

@Preview
@Composable
fun EmptyViewCounterPreview() {
    ForzaTheme {
        // Shows the loading state: placeholder image and name, and no bar, icon or count.
        ViewCounter(item = null)
    }
}
