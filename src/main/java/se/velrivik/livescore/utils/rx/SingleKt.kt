/*
 * Rx Single helpers. Two of them log outcomes through Timber at debug level and pass the stream
 * through unchanged. The third emits only while the subscriber is still attached.
 */
package se.velrivik.livescore.utils.rx

import io.reactivex.SingleEmitter
import io.reactivex.Single
import timber.log.Timber

fun <T> Single<T>.logOnError(tag: String? = null) = doOnError { throwable ->
    if (tag != null) Timber.tag(tag).d(throwable)
    else Timber.d(throwable)
}

fun <T> Single<T>.logOnNext(
    tag: String? = null,
    message: ((T) -> String)? = null
) = doOnSuccess {
    // If no formatter is given, the value's toString is used.
    val fullMessage = message?.invoke(it) ?: "Value = $it."
    if (tag != null) Timber.tag(tag).d(fullMessage)
    else Timber.d(fullMessage)
}

inline fun <T : Any> SingleEmitter<T>.safeOnSuccess(value: T) {
    // Emitting after disposal is skipped, so a late result is dropped silently.
    if(!isDisposed) {
        onSuccess(value)
    }
}
