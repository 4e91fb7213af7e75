@file:JvmName("ForzaFirebaseMessagingServiceKt")

package se.velrivik.livescore.notifications

import com.google.firebase.messaging.FirebaseMessaging
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings

// Deletes the current FCM token and fetches a new one, reporting the outcome to Crashlytics.
suspend fun FirebaseMessaging.resetToken(
    settings: FcmSettings,
    tracker: CrashlyticsTracker,
    reason: ResetReason,
): Result<String> {
    val result = withContext(Dispatchers.IO) {
        runCatching {
            // The reason is stored before deleting, so it stays recorded even if the delete or
            // fetch fails.
            settings.resetReason = reason
            // Deletion must finish before the fetch, or the fetch could hand back the old cached
            // token.
            deleteToken().await()
            token.await()
        }.also {
            it.onSuccess { tracker.trackEvent("Token reset requested. Reason: $reason") }
            it.exceptionOrNull()?.let { tracker.trackException(it) }
        }
    }

    return result
}

/**
 * Callback variant that returns the launched Job; exactly one callback runs, on the main thread.
 */
fun FirebaseMessaging.resetToken(
    scope: CoroutineScope,
    fcmSettings: FcmSettings,
    crashlytics: CrashlyticsTracker,
    reason: ResetReason,
    onSuccess: Consumer<Unit>,
    onFailure: Consumer<Throwable>
) = scope.launch {
    resetToken(fcmSettings, crashlytics, reason)
        .also { if (it.isSuccess) withContext(Dispatchers.Main) { onSuccess.accept(Unit) } }
        .onFailure {
            withContext(Dispatchers.Main) {
                onFailure.accept(it)
            }
        }
}
