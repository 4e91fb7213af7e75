/*
 * Shows an overflow icon that opens a dropdown with one entry per playoff tree from the remote
 * features, and passes the chosen tournament id and url to the caller. The "No override" entry
 * passes two nulls instead. Whether the menu is open is local state, and every entry closes the
 * menu after calling back.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color.Companion.Green
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
fun DebugMenu(
    onItemSelected: (tournamentId: Long?, url: String?) -> Unit
) {
    // The pairs are rebuilt from the current trees on each recomposition and follow the list's
    // order, so a repeated id shows up as a repeated row.
    val data = LocalRemoteFeatures.current.playoffTrees.value.trees.map {
            it.tournamentId to it.url
        }

        // remember keeps the flag across recompositions, and it starts false again if the
        // composable leaves composition.
        var expanded by remember { mutableStateOf(false) }

        IconButton(
            onClick = { expanded = true },
        ) {
            Icon(
                painter = rememberVectorPainter(image = Icons.Default.MoreVert),
                contentDescription = "More",
                tint = Green
            )

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
            ) {
                data.forEach { (id, url) ->
                    DropdownMenuItem(
                        onClick = {
                            onItemSelected(id, url)
                            expanded = false
                        }
                    ) {
                        Text("Tournament $id")
                    }
                }
                Divider()
                // Null for both arguments tells the caller to drop any tournament choice.
                DropdownMenuItem(onClick = {
                    onItemSelected(null, null)
                    expanded = false
                }) {
                    Text("No override")
                }
            }
        }
}
