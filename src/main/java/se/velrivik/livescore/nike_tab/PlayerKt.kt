/*
 * Composables that draw one player as a row with avatar, name and a subtitle. The id-based Player
 * starts a load through createTask when its id is set, then crossfades from a placeholder row to
 * the loaded row. The loaded row opens that player's page when clicked. The Player overload that
 * takes a Player object renders the row itself. Its subtitle joins the region name with the
 * position text from Position.asString.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberImagePainter

import com.google.accompanist.placeholder.material.placeholder

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.platform.avatar
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.player.openPlayer
import se.velrivik.livescore.platform.components.player.player

@Composable
fun Player(id: Long, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val client = LocalForzaClient.current
    val navigationIntentFactory = LocalNavigationIntents.current
    val loadPlayer = createTask({ player(client, id) })
    // Keyed on id, so the load runs again only when a different id is passed, not on every
    // recomposition.
    LaunchedEffect(id) {
        loadPlayer()
    }
    // While result is null and error is unset, the placeholder shows. After a failure nothing
    // renders, and animateContentSize animates the collapse.
    Crossfade(loadPlayer.result, Modifier.animateContentSize()) { player ->
        if (player == null) {
            // Only show the placeholder while loading, not after a failure
            if (loadPlayer.error == null) {
                PlayerPlaceholder(modifier)
            }
        } else {
            // The clickable comes before the caller's modifier, so the click area also covers any
            // padding the caller adds. Passing true shows the position in the subtitle.
            Player(
                player,
                Modifier
                    .clickable { navigationIntentFactory.openPlayer(player, context, "Nike Tab") }
                    .then(modifier),
                true
            )
        }
    }
}

@Composable
private fun PlayerPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Matches the 40dp avatar in the real row, so the crossfade does not shift the layout.
        Spacer(
            modifier = Modifier
                .size(40.dp)
                .placeholder(visible = true, shape = CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center
        ) {
            // The 16dp and 14dp bars stand in for the 14sp name and the 12sp subtitle.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .width((100..200).random().dp)
                    .placeholder(visible = true)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .width((80..150).random().dp)
                    .placeholder(visible = true)
            )
        }
    }
}

/**
 * Gives the singular label for each position. UNKNOWN shares its resource with asStringPlural.
 */
@Composable
fun Position.asString(): String =
    when (this) {
        Position.UNKNOWN -> stringResource(R.string.z)
        Position.ATTACKER -> stringResource(R.string.k)
        Position.MIDFIELDER -> stringResource(R.string.r)
        Position.DEFENDER -> stringResource(R.string.c)
        Position.GOALKEEPER -> stringResource(R.string.n)
    }

/**
 * The plural counterpart of asString. Every position except UNKNOWN has its own resource.
 */
@Composable
fun Position.asStringPlural(): String =
    when (this) {
        Position.UNKNOWN -> stringResource(R.string.z)
        Position.ATTACKER -> stringResource(R.string.l)
        Position.MIDFIELDER -> stringResource(R.string.s)
        Position.DEFENDER -> stringResource(R.string.d)
        Position.GOALKEEPER -> stringResource(R.string.o)
    }

@Composable
fun Player(player: Player, modifier: Modifier = Modifier, showPosition: Boolean = false) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar uses the same 40dp size as the placeholder circle.
        Image(
            modifier = Modifier
                .avatar(40.dp),
            contentScale = ContentScale.FillBounds,
            painter = rememberImagePainter(player.imageUrl),
            contentDescription = "Player photo"
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center
        ) {
            val county = player.region?.name
            val pos = player.position.asString()
            // With region "North" and position text "Defender", a shown position gives "North,
            // Defender". A hidden position gives "North". With no region, the result is "Defender"
            // or an empty string.
            val title = when {
                showPosition && county != null -> "$county, $pos"
                !showPosition && county != null -> county
                showPosition && county == null -> pos
                else -> ""
            }

            Text(text = player.displayName, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // This Text is drawn even when title is empty, so the row keeps its two-line height.
            Text(text = title, fontSize = 12.sp, fontWeight = FontWeight.Light)
        }
    }
}
