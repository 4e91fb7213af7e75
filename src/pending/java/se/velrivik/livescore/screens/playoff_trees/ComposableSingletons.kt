/*
 * Keeps composable lambdas as object fields, so each is built once and reused: a padded row with
 * an icon and the uppercased submit label, a view showing a tree's first round or a centred
 * progress bar, and a debug text label that needs a RowScope receiver.
 */
package se.velrivik.livescore.screens.playoff_trees

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.first
import se.velrivik.livescore.screens.playoff_trees.R
import se.velrivik.livescore.screens.playoff_trees.tree.Round
import se.velrivik.livescore.screens.playoff_trees.tree.roundTitle

@Suppress("ClassName")
internal object ComposableSingletons {
  val `lambda-1`: @Composable () -> Unit = {
        Row(
            modifier =
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
              // A null contentDescription leaves the icon out of accessibility announcements.
              Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null, modifier = Modifier.size(20.dp))
              // weight(1f) works because Row supplies a RowScope; it gives the label all width
              // left after the 20dp icon and 8dp gap. uppercase() ignores the device locale.
              Text(
                  text = stringResource(R.string.playoff_tree_submit_btn).uppercase(),
                  style = MaterialTheme.typography.button,
                  fontSize = 14.sp,
                  modifier = Modifier.padding(start = 8.dp).weight(1f),
                  textAlign = TextAlign.Start
              )
            }
      }

  // Shows the first round of the tree, or a progress bar while the tree is not loaded
  val `lambda-2`: @Composable (PlayoffTree?) -> Unit = { tree ->
        if(tree != null) {
          // first() throws on an empty list, so a non-null tree needs at least one round;
          // roundTitle(0) names that same round.
          Round(
              tree.roundTitle(0),
              tree.rounds.first().legs(),
              true,
              true
          )
        } else {
          // With propagateMinConstraints false, the indicator keeps its own size instead of
          // filling the Box's full-size minimum.
          Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
          ) {
            LinearProgressIndicator()
          }
        }
      }
}

@Suppress("ClassName")
internal object DebugComposableSingletons {
  /**
   * The RowScope receiver means this can only be invoked inside a RowScope.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = "Clear debug url")
      }
}
