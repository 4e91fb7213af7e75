/*
 * Stores reusable composable lambdas as object fields: two row-scoped text labels and a box-scoped
 * icon, each reading its text or image from resources when composed.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.profile.R

object ComposableSingletonsProfileKt {
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.Z))
  }

  /**
   * Reads the same string resource as lambda1, so both rows show identical text.
   */
  internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.Z))
  }

  internal val lambda3: @Composable BoxScope.() -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.a),
      contentDescription = stringResource(id = R.string.L)
    )
  }
}
