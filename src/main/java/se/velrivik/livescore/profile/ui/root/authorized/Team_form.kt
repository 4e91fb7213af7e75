/*
 * Draws a team's recent results as a row of 20dp cells, each holding a localized label over a thin
 * colour strip. Two private Form extensions supply each result's label and colour. The label
 * extension is composable because it reads string resources. A preview shows a three-result sample
 * inside the app theme.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.subtitle
import se.velrivik.livescore.profile.R

// Shows one column per result: its letter above a coloured bar.
@Composable
fun TeamForm(form: List<Form>, modifier: Modifier = Modifier) {
  Row(modifier = modifier) {
    // Results appear left to right in list order, and an empty list gives an empty Row.
    form.forEach { result ->
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // With 2dp of padding on each side, the label has 16dp of width and is held to one line.
        Text(
          text = result.text,
          modifier = Modifier.width(20.dp).padding(2.dp),
          maxLines = 1,
          style = MaterialTheme.typography.subtitle,
        )
        // Padding comes before background, so only the middle 16dp is coloured and neighbouring
        // bars keep a 4dp gap.
        Box(
          modifier = Modifier
            .height(2.dp)
            .width(20.dp)
            .padding(horizontal = 2.dp)
            .background(result.color),
        )
      }
    }
  }
}

private val Form.color: Color
  @Composable
  get() = when (this) {
    Form.W -> Color.Green
    Form.D -> Color.Cyan
    Form.L -> Color.Red
  }

private val Form.text: String
  @Composable
  get() = when (this) {
    Form.W -> stringResource(R.string.form_win)
    Form.D -> stringResource(R.string.form_draw)
    Form.L -> stringResource(R.string.form_loss)
  }

@Composable
fun LastMatchFormPreview() {
  ForzaTheme {
    TeamForm(form = listOf(Form.W, Form.D, Form.L))
  }
}
