/*
 * Shows a full-width Share button padded by 16 dp. Its height and colors come from the shared
 * ForzaDefaults. The caller supplies the click action.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.platform.ForzaDefaults

@Composable
internal fun ShareButtonContent(
    onClickShare: () -> Unit,
) {
    // onClickShare is passed through unchanged, so all share logic stays with the caller.
    Button(
        onClick = onClickShare,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(ForzaDefaults.buttonHeight),
        colors = ForzaDefaults.buttonColors(),
    ) {
        Text(text = "Share")
    }
}
