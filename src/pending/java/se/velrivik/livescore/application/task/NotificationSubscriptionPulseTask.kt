/*
 * Keeps the device's Firebase Cloud Messaging token in step with the notification subscription
 * backend when the application starts. If a token is already stored, it fetches the current token
 * from Firebase, saves it if it changed, may pulse the backend, and resets subscriptions when any
 * reset reason comes up. If no token is stored, it fetches one and resets subscriptions with
 * INSTALL. A SyncStatus value carries the current token, the old token and the reset reason
 * through the chain.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.content.SharedPreferences

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import logging.Logger

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.error.NullFcmTokenException
import se.velrivik.livescore.notifications.NotificationSubscriptionService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.rx.observable.just

class NotificationSubscriptionPulseTask(
    private val settings: SharedPreferences,
    private val fcmSettings: FcmSettings,
    private val notificationSubscriptionService: NotificationSubscriptionService,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider,
    private val dataSettings: DataSettings
) : ApplicationTask {

    /**
     * Holds the subscription created in start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Wraps Firebase's callback-based token request in a Single, so a failure reaches subscribers
     * as Either.Left rather than as an error. Each emit is guarded by isDisposed so nothing is
     * delivered after the subscriber has disposed.
     */
    private fun getFcmTokenFromFirebase(): Single<Either<Throwable, String>> =
        Single.create<String> { emitter ->
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener { task ->
                    when {
                        !task.isSuccessful -> {
                            // Falls back to a RuntimeException when the task carries no exception,
                            // so the Single always fails with a non-null Throwable.
                            val exception = task.exception
                                ?: RuntimeException("getFcmTokenFromFirebase task is not successful but task exception is null.")
                            if (!emitter.isDisposed) {
                                emitter.tryOnError(exception)
                            }
                        }
                        task.isCanceled -> {
                            val exception =
                                task.exception ?: RuntimeException("getFcmTokenFromFirebase task is cancelled.")
                            if (!emitter.isDisposed) {
                                emitter.tryOnError(exception)
                            }
                        }
                        else -> {
                            // A successful task with a null result counts as a failure
                            // (NullFcmTokenException), not as an empty token.
                            task.result?.let {
                                if (!emitter.isDisposed) {
                                    emitter.onSuccess(it)
                                }
                            } ?: run {
                                if (!emitter.isDisposed) {
                                    emitter.tryOnError(NullFcmTokenException())
                                }
                            }
                        }
                    }
                }
        }.subscribeOn(schedulers.commonPool())
            .map<Either<Throwable, String>> { it.right() }
            .onErrorReturn { it.left() }

    /**
     * Works out at most one reset per run. An unchanged token gives resetReason null, which
     * fcmSettings.getResetReason() may fill. If it is still null and shouldPulseBackend is set,
     * the backend is pulsed and may answer REQUESTED. A changed token keeps TOKEN_CHANGED and
     * skips both the stored reason and the pulse.
     */
    private fun pulseAndResetIfNeeded(fcmToken: String): Completable =
        updateFcmToken(fcmToken)
            .map { syncStatus ->
                syncStatus.takeIf { it.resetReason == null }?.copy(
                    resetReason = fcmSettings.getResetReason()
                ) ?: syncStatus
            }
            .flatMapObservable { syncStatus ->
                syncStatus.takeIf { it.resetReason == null }?.let {
                    // Pulses only when no reset reason exists yet. Otherwise the status passes
                    // through unchanged as a single-item Observable.
                    fcmSettings
                        .takeIf { it.shouldPulseBackend }
                        ?.let { pulseBackend(syncStatus) }
                        ?: just(syncStatus)
                } ?: just(syncStatus)
            }
            .switchMapCompletable { syncStatus ->
                syncStatus.takeIf { it.resetReason == null }?.run {
                    // No reason remains, so the run completes without calling reset.
                    Completable.complete()
                } ?: run {
                    // oldFcmToken is non-null only when updateFcmToken saw the token change.
                    notificationSubscriptionService.reset(syncStatus.fcmToken, syncStatus.oldFcmToken, syncStatus.resetReason)
                }
            }.doOnComplete {
                Logger.log("pulseAndResetIfNeeded completed")
            }

    /**
     * Checked: deviceToken != null
     */
    private fun pulseBackend(syncStatus: SyncStatus): Observable<SyncStatus> =
        notificationSubscriptionService.pulse(syncStatus.fcmToken)
            .doOnNext {
                // Records the pulse time for every emitted pulse reply, whatever its value, before
                // mapping.
                fcmSettings.savePulseTime()
            }
            .map {
                // A true reply from pulse means the backend asks for a reset. False clears the
                // reason, so no reset follows.
                syncStatus.copy(
                    resetReason = if (it) {
                        ResetReason.REQUESTED
                    } else {
                        null
                    }
                )
            }

    /**
     * Checked: deviceToken == null
     */
    private fun registerTokenAndSubscriptions(): Completable =
        getFcmTokenFromFirebase()
            .flatMapCompletable {
                // On Right, the new token is written to both fcmSettings and the shared
                // preferences before the INSTALL reset. On Left, the error is reported and the
                // Completable fails, so start's onError handler runs.
                when (it) {
                    is Either.Right -> {
                        fcmSettings.saveToken(it.b)
                        SettingsHelper.saveFcmToken(settings, it.b)
                        notificationSubscriptionService.reset(
                            it.b,
                            null,
                            ResetReason.INSTALL
                        )
                    }
                    is Either.Left -> {
                        trackFcmTokenError(
                            message = "NotificationSubscriptionPulseTask.registerTokenAndSubscriptions()",
                            error = it.a
                        )
                        Completable.error(it.a)
                    }
                }
            }
            .doOnComplete {
                Logger.log("registerTokenAndSubscriptions completed")
            }

    /**
     * Reports the error as a non-fatal analytics event and also writes it to the log.
     */
    private fun trackFcmTokenError(
        message: String,
        error: Throwable
    ) {
        analyticsEngine.track(
            NonFatalError(
                error,
                message
            )
        )
        Logger.logError(error, message)
    }

    private fun trackIfThereIsPotentialFcmTokenError() {
        // Reports only when a signup time is known and its date differs from today's date. A
        // missing token on the signup day itself is not reported.
        dataSettings.signUpZonedDateTime?.let { signUpZonedDateTime ->
            val currentDate = timeProvider.nowDate()
            val signupDate = signUpZonedDateTime.toLocalDate()
            if (signupDate != currentDate) {
                val message = "deviceToken is null but signup date is not equal current date.\n" +
                    "SignupDate = $signupDate \n" +
                    "Current date = $currentDate."
                val error = NullFcmTokenException()
                trackFcmTokenError(
                    message = message,
                    error = error
                )
                Logger.logError(error, message)
            }
        }
    }

    /**
     * Compares Firebase's current token with the stored one. A Firebase failure falls back to the
     * stored deviceToken, so the token counts as unchanged and no error reaches the caller.
     * Example: stored "A" and Firebase returns "B", so "B" is saved and the result is
     * SyncStatus("B", "A", TOKEN_CHANGED).
     */
    private fun updateFcmToken(deviceToken: String): Single<SyncStatus> =
        getFcmTokenFromFirebase()
            .map {
                when (it) {
                    is Either.Right -> it.b
                    is Either.Left -> {
                        trackFcmTokenError(
                            message = "NotificationSubscriptionPulseTask.updateFcmToken(), deviceToken = $deviceToken.",
                            error = it.a
                        )
                        deviceToken
                    }
                }
            }
            .map {
                // Only a changed token is persisted, and only a changed token sets a reset reason
                // at this step.
                if (it != deviceToken) {
                    fcmSettings.saveToken(it)
                    SettingsHelper.saveFcmToken(settings, it)
                    SyncStatus(
                        fcmToken = it,
                        oldFcmToken = deviceToken,
                        resetReason = ResetReason.TOKEN_CHANGED
                    )
                } else {
                    SyncStatus(
                        fcmToken = it,
                        oldFcmToken = null,
                        resetReason = null
                    )
                }
            }

    /**
     * Which path runs depends only on whether fcmSettings holds a token when start is called.
     */
    override fun start(app: Application) {
        val syncFcmTokenSingle =
            fcmSettings
                .fcmToken
                ?.let(::pulseAndResetIfNeeded)
                ?: run {
                    trackIfThereIsPotentialFcmTokenError()
                    registerTokenAndSubscriptions()
                }

        // Runs on the io scheduler. Failures are logged and tracked as non-fatal errors rather
        // than rethrown, so a failed sync does not stop application startup.
        disposables += syncFcmTokenSingle
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = {
                    Logger.log("Notification subscriptions sync fail")
                    Logger.logException(it)
                    analyticsEngine.track(NonFatalError(it))
                },
                onComplete = {
                    Logger.log("Notification subscriptions sync success")
                }
            )
    }
}
