/*
 * Extension helpers over Play Core update results. One logs download progress, one shows a
 * snackbar that stays until dismissed and whose action finishes installing a downloaded update,
 * and one starts an update flow chosen by comparing version codes against 619.
 */
package se.velrivik.livescore

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

fun AppUpdateResult.InProgress.logDownloadingProgress() {
    val bytesDownloaded = installState.bytesDownloaded()
    val totalBytesToDownload = installState.totalBytesToDownload()
    Logger.log("Downloading update... $bytesDownloaded / $totalBytesToDownload")
}

fun AppUpdateResult.Downloaded.showCompleteUpdateSnackbar(view: View, scope: CoroutineScope) {
    val resources = view.resources
    val message = resources.getString(2131952858, resources.getString(R.string.forza_app_name))
    Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(resources.getString(com.appsflyer.R.string.common_google_play_services_install_button)
        ) {
            // completeUpdate is a suspend call, so the tap launches it in the caller's scope.
            scope.launch {
                completeUpdate()
            }
        }.show()
}

// Immediate update with request code 2, flexible update with request code 1
fun AppUpdateResult.Available.startAppUpdate(activity: Activity, minVersionCode: Int, currentVersionCode: Int) : Boolean {
    // For example, a current version of 700 starts an immediate update. A current version of 600
    // with a minimum of 620 starts a flexible one. A current version of 600 with a minimum of 500
    // returns false and starts nothing.
    return if(619 < currentVersionCode) {
        startImmediateUpdate(activity, 2)
    } else if(currentVersionCode <= 619 && 619 < minVersionCode) {
        startFlexibleUpdate(activity, 1)
    } else {
        false
    }
}
