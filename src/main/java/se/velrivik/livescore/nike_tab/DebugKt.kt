/*
 * Supplies debug helpers for the nike tab: a grey, end-aligned label with a card's type, a green
 * label that opens a dropdown to switch a shared Source, and an asset-backed feed loader. The
 * picker writes straight into the caller's MutableState, so whatever reads it recomposes with the
 * new choice.
 */
package se.velrivik.livescore.nike_tab

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.decodeFromStream
import se.velrivik.livescore.platform.network.json

@Composable
fun CardDebug(card: NikeCard) {
    Text(
        card.type,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, end = 16.dp),
        textAlign = TextAlign.End,
        style = TextStyle(
            color = Color(0xFF979797), fontSize = 12.sp
        ),
    )
}

@Composable
internal fun Source(source: MutableState<Source>) {
    // Menu visibility is local and kept across recompositions by remember, but it resets if this
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .clickable { expanded = true }
            .fillMaxHeight()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = source.value.name.lowercase(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Green,
            fontSize = 14.sp
        )
    }
    // Dismissing by tapping outside only closes the menu and leaves the source unchanged.
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        Source.values().forEach {
            // Choosing closes the menu and stores the choice; the current one shows a check mark
            // after two spaces.
            DropdownMenuItem(onClick = {
                expanded = false
                source.value = it
            }) { Text(text = "${it.name.lowercase()}  ${if (source.value == it) "✓" else ""}") }
        }
    }
}

// Decodes a NikeFeed from a JSON file in the app assets.
fun Resources.getLocalNikeFeed(path: String): Result<NikeFeed> {
    return runCatching {
        // use closes the stream even when decoding fails, and runCatching turns a missing file or
        // bad JSON into a failed Result.
        assets.open(path).use { json.decodeFromStream<NikeFeed>(it) }
    }
}
