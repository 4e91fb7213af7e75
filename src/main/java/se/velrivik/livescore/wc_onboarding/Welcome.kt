/*
 * A composable welcome sheet: a title, an image, a subtitle, body text and a full-width button
 * that calls onClick. It logs the "Intro" step to the analytics object taken from LocalAnalytics
 * once each time it enters composition. The caller decides what the button does; this function
 * keeps no state of its own.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.platform.ForzaDefaults
import java.util.Locale

@Composable
fun Welcome(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val analytics = LocalAnalytics.current
    // Keyed on Unit, so recompositions do not log again, but leaving composition and coming back
    // logs "Intro" a second time.
    LaunchedEffect(Unit) { analytics.logStepVisited("Intro") }
    Surface(
        modifier = modifier.background(Color.Transparent),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.welcomeTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.onSurface),
                textAlign = TextAlign.Center
            )
            // FillWidth scales the image to the column's width and keeps its aspect ratio, so its
            // height follows the drawable's proportions.
            Image(
                painter = painterResource(
                    id = R.drawable.welcomeImage
                ),
                contentDescription = "Welcome Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 20.dp, 0.dp, 0.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.welcomeSubtitle),
                modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 0.dp),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.welcomeBody),
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )
            // The button stretches to the column's width minus the column's 16dp padding, with
            // 20dp of space above it.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(0.dp, 20.dp, 0.dp, 0.dp)
                    .height(ForzaDefaults.buttonHeight)
                    .fillMaxWidth(),
                colors = ForzaDefaults.buttonColors()
            ) {
                Text(
                    text = stringResource(R.string.welcomeButton).uppercase(Locale.getDefault()),
                    modifier = Modifier.background(Color.Transparent),
                    style = MaterialTheme.typography.button.copy(color = Color.White),
                )
            }
        }
    }
}
