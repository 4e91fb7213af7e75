/*
 * Waits once for the screen to turn on, then asks the scheduler to replace the pending one-time
 * widget update.
 */
package se.velrivik.livescore.team_widget.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

class TeamWidgetInteractivityReceiver : BroadcastReceiver() {

    companion object {

        /**
         * ACTION_SCREEN_ON is delivered only to receivers registered at runtime, as register()
         * does.
         */
        private val intentFilter: IntentFilter by lazy {
            IntentFilter(Intent.ACTION_SCREEN_ON)
        }

        /**
         * Each call registers a new instance, and that instance unregisters itself in onReceive.
         */
        fun register(context: Context) {
            context.registerReceiver(TeamWidgetInteractivityReceiver(), intentFilter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> {

                // one-shot: unregister after the first screen-on
                context.unregisterReceiver(this)

                // schedule work
                val teamWidgetWorkScheduler by (context.applicationContext as KodeinAware).kodein.instance<TeamWidgetWorkScheduler>()
                // REPLACE drops any queued one-time update, so a fresh request is enqueued after
                // the screen turns on.
                teamWidgetWorkScheduler.replaceUpdateOneTimeWork()
            }
        }
    }
}
