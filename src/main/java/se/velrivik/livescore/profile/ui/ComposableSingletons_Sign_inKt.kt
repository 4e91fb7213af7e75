/*
 * Holds three composable lambdas as fixed object fields: a sign-in icon, a sign-in title text for
 * a row-scoped slot, and a SignIn call given the sample auth state from ProfileMock.authState.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.ProfileMock

internal object `ComposableSingletons$Sign_inKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
      // The icon comes from the sign_in_icon drawable.
      Icon(painterResource(R.drawable.sign_in_icon), "")
  }

  /**
   * The RowScope receiver means this lambda can only be run as content of a row-scoped slot.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.sign_in_title))
  }

  internal val `lambda-3`: @Composable () -> Unit = {
      SignIn(ProfileMock.authState)
  }
}
