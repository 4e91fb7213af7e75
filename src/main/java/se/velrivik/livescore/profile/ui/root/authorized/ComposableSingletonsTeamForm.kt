/*
 * Stores a preview lambda that renders TeamForm with five fixed results in the order L, W, D, W,
 * L, returned unchanged by its getter.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.Composable
import se.velrivik.livescore.domain.Form

object ComposableSingletonsTeamFormKt {
  @JvmField
  var teamFormPreviewLambda: @Composable () -> Unit = {
    TeamForm(
      listOf(Form.L, Form.W, Form.D, Form.W, Form.L)
    )
  }

  internal fun `getLambda-1`(): @Composable () -> Unit {
    return teamFormPreviewLambda
  }
}
