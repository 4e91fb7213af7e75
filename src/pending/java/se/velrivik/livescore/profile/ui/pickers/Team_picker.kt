package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.profile.R

/**
 * Same layout as PlayerPicker but shorter. Tapping the box or its icon both call onSearchClicked.
 */
@Composable
fun TeamPicker(
  modifier: Modifier = Modifier,
  onTeamSelected: (Team) -> Unit,
  onSearchClicked: () -> Unit
) {
  // Padding is applied before clip, background and clickable, so the 8dp margin is neither tinted
  // nor tappable. The 48dp cap includes that margin, leaving at most 48 − 16 = 32dp of tinted box,
  // so the text gets only horizontal padding.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(max = 48.dp)
      .padding(all = 8.dp)
      .clip(shape = RoundedCornerShape(size = 4.dp))
      .background(color = MaterialTheme.colors
        .onSurface
        .copy(alpha = 0.08f)
      )
      .clickable(
        onClick = onSearchClicked
      ),
    content = {
      Row(
        modifier = Modifier.fillMaxSize(fraction = 0.1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
          Text(
            modifier = Modifier.weight(weight = 1f).padding(start = 8.dp, end = 8.dp),
            text = "Select team",
            color = if (LocalContentColor.current.luminance() > 0.5f) Color.White else Color.Black
          )
          IconButton(
            onClick = onSearchClicked,
            content = {
              Icon(
                painter = painterResource(
                  id = R.drawable.ic_picker
                ),
                contentDescription = ""
              )
            }
          )
        }
      )
    }
  )
}

@Preview
@Composable
fun TeamPickerPreview() {
  MaterialTheme {
    // No-op callbacks let the preview render without a host screen.
    TeamPicker(
      onTeamSelected = {},
      onSearchClicked = {}
    )
  }
}
