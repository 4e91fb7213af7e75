package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.profile.R

/**
 * A suggested favourite: optional title and subtitle, the suggestion itself (header), extra content
 * below it (middle), then an outlined decline button and a filled accept button. Written from its
 * callers (the team and player suggestions) and the button labels of its compiled lambdas.
 */
@Composable
fun FavoriteScreen(
    title: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
    header: @Composable () -> Unit,
    middle: @Composable () -> Unit,
    onDecline: () -> Unit,
    onAccept: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title()
        subtitle()
        header()
        middle()
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            OutlinedButton(onClick = onDecline, modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
                Text(text = stringResource(id = R.string.v).uppercase())
            }
            Spacer(Modifier.width(8.dp))
            Button(onClick = onAccept, modifier = Modifier.weight(1f).padding(vertical = 4.dp), colors = ForzaDefaults.buttonColors()) {
                Text(text = stringResource(id = R.string.l0).uppercase())
            }
        }
    }
}
