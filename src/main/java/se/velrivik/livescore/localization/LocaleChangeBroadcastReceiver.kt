/*
 * Handles the system locale-change broadcast by restarting the app when it is in the foreground or
 * visible, and by exiting the process otherwise. onReceive checks the action and appIsInForeground
 * reads this process's importance. The chosen path then either shows a toast and restarts later,
 * or ends the process at once.
 */
package se.velrivik.livescore.localization

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.jakewharton.processphoenix.ProcessPhoenix

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.R
import se.velrivik.livescore.utils.android.Toasts

import logging.Logger

class LocaleChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            Logger.log("LOCALE_CHANGE intent received")
            if (shouldRestartApp())
                showToastAndRestartApp(context)
            else
                killApp()
        }
    }

    private fun killApp() {
        Runtime.getRuntime().exit(0)
    }

    private fun shouldRestartApp(): Boolean {
        return appIsInForeground()
    }

    private fun appIsInForeground(): Boolean {
        val appProcessInfo = RunningAppProcessInfo()
        // Fills the info with the calling process's state, so importance describes this app.
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (appProcessInfo.importance == IMPORTANCE_FOREGROUND ||
            appProcessInfo.importance == IMPORTANCE_VISIBLE)
    }

    private fun showToastAndRestartApp(context: Context) {
        // The toast runs on the subscribing thread at subscribe time. delay then holds completion
        // back 5 seconds on the computation scheduler, so triggerRebirth runs only after the
        // message has been shown.
        Completable.fromCallable {
            Toasts.showToast(context, R.string.restarting_after_locale_change, Toast.LENGTH_LONG)
        }.delay(5, TimeUnit.SECONDS, Schedulers.computation()).doOnComplete {
            ProcessPhoenix.triggerRebirth(context)
        }.subscribe()
    }
}
