/*
 * Stacks the shared Toolbar over a full-width, single-line text field. The field keeps no text of
 * its own: it shows searchText and reports edits through onSearchTextChange. The caller must
 * therefore store each reported value and pass it back as searchText, or typed characters will not
 * appear.
 */
package se.velrivik.livescore.platform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A top bar with a title and a search field below it; the field shows searchText and reports each
 * edit (written from its callers, the profile pickers).
 */
@Composable
fun SearchToolbar(
    title: String,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    Column {
        // Passes no actions, so the bar holds only the title and the optional navigation icon.
        Toolbar(navigationIcon = navigationIcon, title = { Text(title) })
        OutlinedTextField(
            value = searchText,
            onValueChange = onSearchTextChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            singleLine = true,
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (searchText.isNotEmpty()) {
                    // Appears only when there is text. It reports "" through the same callback, so
                    // clearing goes through the caller like any other edit.
                    IconButton(onClick = { onSearchTextChange("") }) { Icon(Icons.Default.Clear, contentDescription = null) }
                }
            }
        )
    }
}
