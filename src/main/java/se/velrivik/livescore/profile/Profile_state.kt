package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import se.velrivik.livescore.profile.LocalProfileAnalytics as localProfileAnalytics
import se.velrivik.livescore.platform.components.LocalForzaClient as localForzaClient

@Composable
fun rememberProfileState(): ProfileState {
    // Read here because remember's block cannot read composition locals.
    val client = localForzaClient.current
    val analytics = localProfileAnalytics.current
    // No keys, so later client or analytics changes are ignored.
    return remember {
        ProfileState.Impl(
            client = client,
            analytics = analytics
        )
    }
}
