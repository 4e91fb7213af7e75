/*
 * Holds shared composable lambdas in mutable static fields, each returned unchanged by a matching
 * getter. The preview lambda fills Authorized with mock auth, statistics and profile state, plus
 * team state remembered for id 1 and player state remembered for id 2, and passes three empty
 * callbacks. The other lambda shows the string resource s as Text.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.player.rememberPlayerState
import se.velrivik.livescore.platform.components.team.rememberAsyncTeamState
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.ProfileMock

object ComposableSingletonsAuthorizedKt {
  // Preview of the authorized profile built from mock data.
  @JvmField
  var authorizedPreviewLambda: @Composable () -> Unit = {
    val profileMock = ProfileMock
    val authState: AuthState = profileMock.authState
    val statsState: StatisticsState = profileMock.statsState
    var profileState: ProfileState = ProfileState.mock()
    val teamState: UiState<TeamContract> = rememberAsyncTeamState(1L)
    val playerState = rememberPlayerState(2L)
    Authorized(authState, statsState, profileState, playerState, teamState, {}, {}, {})
  }

  /**
   * Reads the field on each call, so any reassignment of authorizedPreviewLambda changes what
   * callers receive.
   */
  internal fun `getLambda-2`(): @Composable () -> Unit {
    return authorizedPreviewLambda
  }

  @JvmField
  var textButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.s))
  }

  internal fun `getLambda-1`(): @Composable RowScope.() -> Unit {
    return textButtonLambda
  }
}
