/*
 * Shows an indefinite "network unavailable" snackbar on the host activity while connectivity is
 * lost, coloured from the current app theme. subscribeForNetworkState registers a lifecycle
 * observer. On resume it subscribes to theme changes, and each theme switches to a connectivity
 * stream whose values are handled on the main looper through a Handler. On pause the subscription
 * is disposed, and on destroy the snackbar is dismissed and dropped. The snackbar, disposable and
 * callback are locals shared by these lambdas.
 */
package se.velrivik.livescore.utils.ui_delegates

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.theme.AppThemeServiceProxy
import logging.Logger
import se.velrivik.livescore.R

interface NetworkStateSnackbarDelegate : HostActivityDelegate {

  override val hostActivity: FragmentActivity
  val networkConnectivityDataSource: NetworkConnectivityDataSource
  val appThemeServiceProxy: AppThemeServiceProxy
  val dataSettings: DataSettings

  fun subscribeForNetworkState(anchorView: View?, isCancellable: Boolean = true) {
    var disposable: Disposable? = null
    var snackbar: Snackbar? = null

    // All snackbar work is posted here so it runs on the main thread. From API 28 an async handler
    // is used, whose messages are not held back by sync barriers.
    val handler: Handler = with(Looper.getMainLooper()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler.createAsync(this)
      } else {
        Handler(this)
      }
    }

    // Remembers when the user closed the message, so it is not shown again too soon
    var snackBarCallback: Snackbar.Callback = object : Snackbar.Callback() {
      override fun onDismissed(sbar: Snackbar?, event: Int) {
        // Only a swipe or an action-button tap counts as the user closing it. Programmatic
        // dismiss() calls, such as on reconnect or a theme change, report other events and leave
        // the timestamp alone.
        if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE ||
          event == Snackbar.Callback.DISMISS_EVENT_ACTION
        ) {
          Logger.debug("onDismissed. renewLastTimeClosedNoConnectionMessage")
          dataSettings.renewLastTimeClosedNoConnectionMessage()
        }
      }
    }

    val observer = object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        hostActivity.lifecycle.addObserver(this)
      }

      override fun onResume(owner: LifecycleOwner) {
        // switchMap drops the previous connectivity stream when a new theme arrives, so a rebuilt
        // snackbar always uses the latest colours.
        disposable = appThemeServiceProxy.observeAppTheme().switchMap { appTheme ->
          val snackbarBackgroundColor = appTheme.primaryColor
          val snackbarActionTextColor = appTheme.accentColor

          // A new theme needs a new snackbar
          handler.post {
            snackbar?.let { if (it.isShown) it.dismiss() }
            snackbar = null
          }

          networkConnectivityDataSource.observeIsNetworkConnected()
            .doOnNext { isNetworkAvailable ->
              Logger.debug("isNetworkAvailable = $isNetworkAvailable")
              handler.post {
                if (isNetworkAvailable) {
                  snackbar?.let { if (it.isShown) it.dismiss() }
                  return@post
                }
                // toMinutes truncates. Closed 2m59s ago gives 2, so the message stays hidden; from
                // 3 minutes it may show again.
                if (dataSettings.durationSinceLastTimeClosedNoConnectionMessage.toMinutes() <= 2) return@post

                // A hidden existing snackbar is shown again; otherwise a new one is built.
                snackbar?.let {
                  if (it.isShown) return@post
                  else if (!it.isShown) snackbar?.show()
                } ?: run {
                  snackbar = Snackbar
                    .make(
                      anchorView ?: hostActivity.window.decorView,
                      R.string.network_unavailable_message,
                      Snackbar.LENGTH_INDEFINITE
                    ).apply {
                      view.setBackgroundColor(snackbarBackgroundColor)

                      // Non-cancellable snackbars get no action and no callback, so they never
                      // renew the closed timestamp.
                      if (isCancellable) {
                        setAction(R.string.dismiss_action) {
                          snackbar?.dismiss()
                        }
                        setActionTextColor(snackbarActionTextColor)
                        addCallback(snackBarCallback)
                      }
                      show()
                    }
                  return@post
                }
              }
            }
        }.subscribeBy(onError = {
          handler.post {
            disposable = null
            snackbar?.dismiss()
          }
          Logger.error(it)
        })
      }

      override fun onPause(owner: LifecycleOwner) {
        // Stops updates but leaves a visible snackbar on screen.
        disposable?.dispose()
        disposable = null
      }

      override fun onDestroy(owner: LifecycleOwner) {
        hostActivity.lifecycle.removeObserver(this)

        // The callback is detached before dismissing, so this dismissal is not recorded as a user
        // close.
        snackbar?.removeCallback(snackBarCallback)
        snackbar?.dismiss()
        snackbar = null
      }
    }

    // A lifecycle observer added late still receives the events for states the activity has
    // already reached.
    hostActivity.lifecycle.addObserver(observer)
  }
}
