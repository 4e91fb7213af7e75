/*
 * Shows a full-height scrolling list whose first entry is a bold title, followed by entries the
 * caller adds. The bottom padding grows with the navigation bar inset, so the last entry can
 * scroll clear of that bar.
 */
package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.platform.toDp

@Composable
fun PickerList(title: String, items: LazyListScope.() -> Unit) {
    val systemBars = LocalWindowInsets.current

    // The bottom padding is the 16dp margin plus the navigation bar's bottom inset. For example, a
    // 24dp inset gives 40dp.
    LazyColumn(
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp + systemBars.navigationBars.bottom.toDp()
        ),
        modifier = Modifier.fillMaxHeight(),
    ) {
        // The title is itself a lazy item, so it scrolls away with the list rather than staying
        // pinned.
        item {
            Text(
                title,
                modifier = Modifier.padding(bottom = 8.dp),
                fontWeight = FontWeight.Bold,
                style = LocalOnBackgroundTextStyle.current
            )
        }
        // Runs the caller's builder in this LazyListScope, so its entries come after the title.
        items()
    }
}
