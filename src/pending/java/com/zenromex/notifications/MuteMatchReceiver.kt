/*
 * Broadcast receiver that, for the "mute" action with a match_id extra, launches a MuteMatchTask
 * on the app component. It then cancels the notification group for that match. Any other action is
 * ignored after the activity mark.
 */
package com.zenromex.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AppComponents
import unnamed.AppNotificationManager
import unnamed.LaunchSupport
import unnamed.MuteMatchTask
import unnamed.NotificationUtils
import unnamed.Telemetry

internal class MuteMatchReceiver : BroadcastReceiver() {
    lateinit var notificationManager: AppNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        Telemetry.markActive("broadcast:mute_match")
        // The manager is created on the first broadcast this receiver instance handles and is
        // reused afterwards.
        if (!::notificationManager.isInitialized) {
            notificationManager = AppNotificationManager(context)
        }

        if (intent.action == "mute") {
            val matchId = intent.getLongExtra("match_id", -1L)
            // A missing match_id yields -1, so the broadcast is ignored; for id 42 the group
            // cancelled is "group 42".
            if (matchId != -1L) {
                val appComponent = AppComponents.appComponent()
                LaunchSupport.launch(appComponent, null, null, MuteMatchTask(appComponent, matchId, null, 0), 3)
                NotificationUtils.cancelNotificationsByGroup(notificationManager, "group $matchId")
            }
        }
    }
}
