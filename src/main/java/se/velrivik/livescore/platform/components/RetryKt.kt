/*
 * Builds a full-screen retry prompt: a centred message and a button that calls the caller's
 * onClick. Raw error details are appended below only when the showDebugUi flag read from
 * LocalFeatures is on and an error was passed. The private Error card prints the throwable and its
 * cause as plain text. Two previews render the prompt and the card inside ForzaTheme.
 */
package se.velrivik.livescore.platform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.R

@Composable
fun Retry(
    modifier: Modifier = Modifier,
    error: Throwable? = null,
    onClick: () -> Unit
) {
    val debugSettings = LocalFeatures.current
    val showDebugUi = debugSettings.showDebugUi.value
    // The caller's modifier comes first in the chain, and fillMaxSize is applied before padding,
    // so the 60dp inset lies inside the full available area.
    Column(
        modifier.fillMaxSize().padding(60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.retry_message),
            style = LocalOnBackgroundTextStyle.current,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = onClick,
            colors = ForzaDefaults.buttonColors(),
        ) {
            Text(stringResource(R.string.retry_button))
        }
        // Error details are only shown when the debug UI is enabled
        if (showDebugUi && (error != null)) {
            Error(error)
        }
    }
}

@Preview
@Composable
fun RetryPreview() {
    ForzaTheme {
        // No error is passed here, so this preview never shows the error card, whatever the debug
        // flag says.
        Retry(onClick = {})
    }
}


@Composable
@Preview
fun ErrorPreview() {
    ForzaTheme {
        Error(Exception("Exception"))
    }
}


@Composable
private fun Error(ex: Throwable?) {
    Card(backgroundColor = Color.Green.copy(alpha = .2f)) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Concatenating the throwable into the string uses its toString result rather than
            // only its message.
            Text(
                text = "Error:\n" + ex,
                color = MaterialTheme.colors.onBackground,
                fontSize = 12.sp
            )
            // When there is no cause, ex?.cause is null and the line reads Cause: followed by the
            // word null.
            Text(
                text = "Cause:\n" + ex?.cause,
                color = MaterialTheme.colors.onBackground,
                fontSize = 12.sp
            )
        }
    }
}
