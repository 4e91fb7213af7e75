/*
 * Runs the reschedule work on the IO dispatcher with any failure captured in a Result, and
 * separately enables or disables WorkManager's RescheduleReceiver.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

internal suspend fun rescheduleJob(context: Context) = runOn(IoDispatcher) {
    // A thrown exception becomes a failed Result instead of escaping the coroutine.
    runCatching {
        Data2.from<DestCoordinates>(context).schedule().merge()
    }
}

internal suspend fun rescheduleReceiver(context: Context, enabled: Boolean) {
    ComponentToggler.setEnabled(
        context,
        RescheduleReceiver::class.java,
        enabled,
    )
}
