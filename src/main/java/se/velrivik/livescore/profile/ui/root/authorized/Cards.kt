package se.velrivik.livescore.profile.ui.root.authorized

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.player.Player
import se.velrivik.livescore.platform.components.player.PlayerState

/**
 * A profile card: a section header above the content (written from its callers in Authorized and
 * the statistics cards; untitled cards use the material Card).
 */
@Composable
fun Card(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material.Card(modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column {
            SectionHeader(title)
            content()
        }
    }
}

/**
 * A profile card whose header carries an edit action; tapping the content calls onClick.
 */
@Composable
fun Card(
    title: String,
    content: @Composable () -> Unit,
    onClickEdit: () -> Unit,
    onClick: () -> Unit,
) {
    androidx.compose.material.Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                SectionHeader(title, Modifier.weight(1f))
                EditButton(onClickEdit)
            }
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                content()
            }
        }
    }
}

/**
 * The favourite player's row inside the favourite-player card.
 */
@Composable
internal fun PlayerCompatibilityCard(player: PlayerContract, onClick: () -> Unit) {
    Player(PlayerState(player), Modifier.padding(horizontal = 8.dp), onClick = onClick)
}

/**
 * The details section: the installed app's version.
 */
@Composable
internal fun ProfileDetails(context: Context) {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    Text(text = "${info.versionName}", modifier = Modifier.padding(8.dp))
}
