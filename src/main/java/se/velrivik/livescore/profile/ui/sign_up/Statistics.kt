/*
 * Builds the sign-up step that loads and shows the user's statistics. StatsScreen wraps the
 * state's loadStatistics in a task, starts it once when it enters composition, and crossfades
 * between a retry view and StatsUI depending on whether the task failed. StatsUI draws a scrolling
 * column with a title and the following and statistics cards, with a pinned bottom row of Share
 * and Next buttons that stay disabled until loading has finished. The preview renders StatsUI from
 * mock state in the finished case.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.isFailure
import se.velrivik.livescore.platform.scrollShadeBackground
import se.velrivik.livescore.platform.components.Retry
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.ShareButton
import se.velrivik.livescore.profile.ui.StatisticsCard

@Composable
fun StatsScreen(
    statsState: StatisticsState,
    modifier: Modifier = Modifier,
    onClickNext: () -> Unit,
    onClickShare: () -> Unit,
) {
    val loadStatistics = createTask(statsState::loadStatistics)

    // Keyed on Unit, so the load starts once when the screen enters composition and not on every
    // recomposition; later attempts come only from the Retry callback.
    LaunchedEffect(key1 = Unit) {
        loadStatistics()
    }
    // Shows a retry view when loading failed, otherwise the statistics
    Crossfade(targetState = loadStatistics.isFailure().value) { failed ->
        when (failed) {
            // Retry calls the same task again, so when that attempt succeeds, isFailure turns
            // false and the crossfade switches back to the statistics.
            true -> Retry(modifier = modifier) { loadStatistics() }
            else -> {
                // This is an exact float comparison: only a progress of exactly 1.0f enables the
                // buttons and picks the loaded title. For example, 0.99f keeps the loading title
                // and leaves both buttons disabled.
                val enabledNext = statsState.progress == 1.0f
                StatsUI(statisticsState = statsState, modifier = modifier, loadFinished = enabledNext, onClickNext = onClickNext, onClickShare = onClickShare)
            }
        }
    }
}

@Composable
fun StatsUI(
    statisticsState: StatisticsState,
    modifier: Modifier = Modifier,
    onClickShare: () -> Unit,
    onClickNext: () -> Unit,
    loadFinished: Boolean,
) {
    // A Box is used so the button row can sit over the bottom of the scrolling column instead of
    // below it.
    Box(modifier = modifier.fillMaxSize()) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = if (loadFinished) R.string.stats_loaded_title else R.string.stats_loading_title),
                style = MaterialTheme.typography.h4,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            )
            FollowingCard(statisticsState)
            StatisticsCard(statisticsState = statisticsState)

            // Adds space of buttonHeight plus 24dp, plus the navigation bar and IME insets, so the
            // last card can scroll out from under the overlaid button row.
            Spacer(modifier = Modifier.navigationBarsWithImePadding().height(ForzaDefaults.buttonHeight + 24.dp))
        }
        // The row is given the column's scroll state and applies the same insets as the spacer
        // above, so it stays clear of the system bars and keyboard.
        Row(modifier = Modifier
            .align(Alignment.BottomCenter)
            .scrollShadeBackground(scrollState)
            .navigationBarsWithImePadding()
            .padding(16.dp)
            .padding(top = 24.dp)) {
            // Both buttons use weight 1f, so they share the row width equally once the 16dp spacer
            // is taken out.
            ShareButton(
                modifier = Modifier
                    .weight(1f)
                    .height(ForzaDefaults.buttonHeight),
                enabled = loadFinished,
                onClick = onClickShare
            )
            Spacer(modifier = Modifier.width(16.dp))
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(ForzaDefaults.buttonHeight),
                enabled = loadFinished,
                colors = ForzaDefaults.buttonColors(),
                onClick = onClickNext
            ) {
                Text(text = stringResource(id = R.string.actionNext))
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun StatsUIPreview() {
    ForzaTheme {
        // Passing loadFinished = true shows the loaded title with both buttons enabled.
        StatsUI(statisticsState = ProfileMock.statsState, onClickShare = {}, onClickNext = {}, loadFinished = true)
    }
}
