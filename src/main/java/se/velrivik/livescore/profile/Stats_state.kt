/*
 * Supplies a remembered StatisticsState built from the ambient client and user-id cache.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.screens.promotions.ui.LocalUserIdCache

@Composable
public fun rememberStatisticsState(): StatisticsState {
  val client = LocalForzaClient.current
  val userIdCache = LocalUserIdCache.current
  // Keyless remember keeps the values current at first composition.
  return remember { StatisticsState(userIdCache, client) }
}
