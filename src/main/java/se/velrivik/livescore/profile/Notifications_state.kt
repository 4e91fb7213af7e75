/*
 * Builds a NotificationsState from the data source and settings given by composition locals, and
 * keeps that one instance across recompositions.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalNotificationDataSource

@Composable
fun rememberNotificationsState(): NotificationsState {
    val notificationsDataSource = LocalNotificationDataSource.current
    val dataSettings = LocalDataSettings.current

    // remember has no keys, so if either local changes later, the instance built with the first
    // values is kept.
    return remember { NotificationsState(notificationsDataSource, dataSettings) }
}
