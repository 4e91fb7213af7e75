/*
 * Creates one ProfileState.Impl per composition from the locally provided client and analytics.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.platform.components.LocalForzaClient

@Composable
fun rememberProfileState(): ProfileState {
    val client = LocalForzaClient.current
    val analytics = LocalProfileAnalytics.current
    // No keys are passed, so a later change to the client or analytics local keeps the first
    // instance.
    return remember {
        ProfileState.Impl(
            client = client,
            analytics = analytics
        )
    }
}
