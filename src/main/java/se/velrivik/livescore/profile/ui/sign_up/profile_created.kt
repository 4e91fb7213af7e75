/*
 * Shows a full-screen confirmation with a centered image and title, and calls onFinish when the
 * user taps anywhere or after five seconds. The tap handler and the timer run independently, and
 * the timer stops only when this composable leaves composition.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.velrivik.livescore.profile.R

@Composable
internal fun ProfileCreated(
    modifier: Modifier = Modifier,
    onFinish: () -> Unit,
) {
    // The clickable covers the whole filled screen, so a tap anywhere finishes early.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onFinish),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.profile_created_image),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp),
        )
        Text(
            text = stringResource(id = R.string.profile_created_title),
            style = MaterialTheme.typography.h4,
            modifier = Modifier.padding(top = 24.dp),
        )
    }
    // Keyed on Unit, the effect starts once on first composition and does not restart on
    // recomposition.
    LaunchedEffect(Unit) {
        delay(5000)
        onFinish()
    }
}

@Preview
@Composable
fun ProfileCreatedPreview() {
    // With a no-op callback, neither a tap nor the timer does anything in the preview.
    ProfileCreated(
        onFinish = {},
    )
}
