/*
 * Keeps composable content in object fields so the same lambda instances are reused: two
 * row-scoped text labels read from string resources, and a Greetings call built on a mock auth
 * state.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R

object ComposableSingletonsGreetingsKt {
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.E))
  }

  internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.F))
  }

  /**
   * Both click callbacks do nothing, so only the mock state decides what Greetings shows.
   */
  internal val lambda3: @Composable () -> Unit = {
    Greetings(
      authState = AuthState.mock(),
      onClickLogin = {
      },
      onClickSignUp = {
      }
    )
  }
}
