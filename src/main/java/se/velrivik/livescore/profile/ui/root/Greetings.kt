/*
 * Shows a greeting screen with a drawn background, a team crest that changes every 1.5 seconds,
 * and a column of heading, body text and sign-up and login buttons. Greetings starts loading
 * suggested teams through a task. A produceState coroutine restarts whenever the task result
 * changes and then feeds one team at a time into a Crossfade. The crest box is placed so its
 * center lies at one third of the height, the same point the Canvas uses as the center of its
 * cross. cycle turns the finite team list into an endless sequence for that loop.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kotlinx.coroutines.delay

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.OnResume
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.logGreetingsShown
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ui.pickers.loadSuggestedTeamListTask

@Composable
internal fun Greetings(
    authState: AuthState,
    onClickSignUp: () -> Unit,
    onClickLogin: () -> Unit
) {
    val analytics = LocalProfileAnalytics.current
    // The greeting impression is logged from inside the OnResume block, and only while the user is
    // not authorized.
    OnResume {
        if (!authState.isAuthorized) {
            analytics.logGreetingsShown()
        }
    }
    BoxWithConstraints(Modifier.fillMaxSize(), Alignment.BottomStart) {
        // produceState is keyed on task.result. On the first run the result is null, so the task
        // is invoked. When a list arrives, the key changes and the producer restarts in the else
        // branch.
        val task = loadSuggestedTeamListTask()
        // Cycles through the suggested teams, showing each for 1.5 seconds
        val team by produceState<Team?>(
            null,
            task.result,
            producer = {
                when (val list = task.result) {
                    null -> task.invoke()
                    else -> {
                        // An empty list makes the producer return without setting a value, so team
                        // stays null and the progress indicator keeps showing.
                        if (list.isNotEmpty()) {
                            // The loop never ends by itself. It stops only when the coroutine is
                            // cancelled by a key change or by leaving composition. For example,
                            // [A, B] shows A, B, A, B… for 1.5 s each.
                            val seq = cycle(list.asSequence())
                            for (value in seq) {
                                this.value = value
                                delay(1500)
                            }
                        }
                    }
                }
            }
        )
        val colors = MaterialTheme.colors
        val mainColor = if (colors.isLight) {
            Color(0xFFA5C5EC)
        } else {
            Color(0xFF896100)
        }
        val secondaryColor = if (colors.isLight) {
            Color.White
        } else {
            Color(0xFF191919)
        }
        // Background: a cross, a rotated bar and a circle behind the team image
        Canvas(Modifier.fillMaxSize().clipToBounds()) {
            // Worked example for a 1000×1800 px canvas: the bars are 200 px thick, and the cross
            // center is at (500, 600).
            val backgroundCrossSize = size.width / 5
            val backgroundCross = Offset(center.x, size.height / 3)
            // Vertical bar covering x 400..600 over the full height.
            drawRect(
                color = mainColor,
                topLeft = backgroundCross.copy(
                    x = backgroundCross.x - backgroundCrossSize / 2,
                    y = 0f
                ),
                size = Size(backgroundCrossSize, size.height)
            )
            // Horizontal bar covering y 500..700 over the full width.
            drawRect(
                color = mainColor,
                topLeft = backgroundCross.copy(
                    x = 0f,
                    y = backgroundCross.y - backgroundCrossSize / 2
                ),
                size = Size(size.width, backgroundCrossSize)
            )
            // Before rotation, this bar runs from y = -600 down to 1800 (height 1800 + 600).
            // Rotating it around the cross center turns it into a diagonal, and clipToBounds trims
            // whatever falls outside the canvas.
            rotate(degrees = -45f, pivot = backgroundCross) {
                drawRect(
                    color = secondaryColor,
                    topLeft = backgroundCross.copy(
                        x = backgroundCross.x - backgroundCrossSize / 2,
                        y = -backgroundCross.y
                    ),
                    size = Size(backgroundCrossSize, size.height + backgroundCross.y)
                )
            }
            // The radius is width/4, which is 250 px in the example. That equals half the crest
            // box width of maxWidth/2, so the circle frames the crest.
            drawCircle(
                color = secondaryColor,
                center = backgroundCross,
                radius = size.width / 4
            )
        }
        // A null url, either while loading or with no teams, selects the spinner branch below.
        val url = team?.imageUrl
        // Offset example: with maxHeight 600 dp and maxWidth 300 dp, the 150 dp box starts at y =
        // 200 − 75 = 125, so its center sits at 200 dp, which is one third of the height.
        Crossfade(
            url,
            Modifier
                .size(this@BoxWithConstraints.maxWidth / 2, this@BoxWithConstraints.maxWidth / 2)
                .align(Alignment.TopCenter)
                .absoluteOffset(
                    y = this@BoxWithConstraints.maxHeight / 3 - this@BoxWithConstraints.maxWidth / 4
                )
        ) { url ->
            when (url) {
                null -> CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.secondary.copy(alpha = 0.2f),
                    strokeWidth = 4.dp
                )
                else -> {
                    // The 0.7 scale draws a square of 0.35 × maxWidth. Its diagonal is about 0.49
                    // × maxWidth, so it stays inside the circle of diameter 0.5 × maxWidth.
                    Image(
                        painter = rememberAsyncImagePainter(url),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                this@BoxWithConstraints.maxWidth / 2,
                                maxWidth / 2
                            )
                            .scale(0.7f)
                    )
                }
            }
        }
        // The parent box aligns this column to BottomStart, so the text and buttons sit at the
        // bottom, over the background.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.H),
                Modifier.fillMaxWidth(),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6 + LocalOnBackgroundTextStyle.current
            )
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(R.string.G),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2 + LocalOnBackgroundTextStyle.current
            )
            Spacer(Modifier.height(12.dp))
            // Sign-up is the filled, primary action. Login below uses the same height but the
            // text-button style.
            Button(
                onClick = onClickSignUp,
                modifier = Modifier
                    .height(ForzaDefaults.buttonHeight)
                    .fillMaxWidth(),
                colors = ForzaDefaults.buttonColors(),
                content = { Text(stringResource(R.string.J)) }
            )
            // In dark theme the login text is forced to white instead of using the ForzaDefaults
            // text button colors.
            TextButton(
                onClick = onClickLogin,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(ForzaDefaults.buttonHeight)
                    .fillMaxWidth(),
                colors = if (MaterialTheme.colors.isLight) {
                    ForzaDefaults.textButtonColors()
                } else {
                    ButtonDefaults.textButtonColors(contentColor = Color.White)
                },
                content = { Text(stringResource(R.string.I)) }
            )
        }
    }
}

/**
 * Previews the screen with a mocked AuthState inside the app theme.
 */
@Preview
@Composable
fun GreetingsPreview() {
    ForzaTheme {
        Greetings(
            authState = AuthState.mock(),
            onClickSignUp = {},
            onClickLogin = {}
        )
    }
}

// Repeats the given sequence endlessly
private fun <T> cycle(m: Sequence<T>) = sequence {
    // yieldAll walks m again on every pass, so m must be re-iterable, as a list's asSequence is.
    // The caller only passes non-empty lists, so each pass yields at least one item.
    while (true) {
        yieldAll(m)
    }
}
