package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A section title across the whole list width (written from the women's world cup page, its caller).
 */
@Composable
internal fun FullWidthTitleRow(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        style = MaterialTheme.typography.subtitle1,
        modifier = modifier.fillMaxWidth().padding(top = 24.dp, bottom = 8.dp),
    )
}
