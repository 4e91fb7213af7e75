package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import se.velrivik.livescore.platform.components.LocalDataSettings as localDataSettings
import se.velrivik.livescore.platform.components.LocalNotificationDataSource as localNotificationDataSource

@Composable
fun rememberNotificationsState(): NotificationsState {
    val notificationsDataSource = localNotificationDataSource.current
    val dataSettings = localDataSettings.current

    // remember creates one instance per composition, so data sources provided later are not picked
    // up.
    return remember { NotificationsState(notificationsDataSource, dataSettings) }
}
