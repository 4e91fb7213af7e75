package se.velrivik.livescore.utils.rx

import io.reactivex.SingleEmitter
import io.reactivex.Single
import timber.log.Timber as a_2

/**
 * Uses the tag only when one is given.
 */
fun <T> Single<T>.logOnError(tag: String? = null) = doOnError { throwable ->
    if (tag != null) a_2.tag(tag).d(throwable)
    else a_2.d(throwable)
}

fun <T> Single<T>.logOnNext(
    tag: String? = null,
    message: ((T) -> String)? = null
) = doOnSuccess {
    // Without a message, the value's toString is logged.
    val fullMessage = message?.invoke(it) ?: "Value = $it."
    if (tag != null) a_2.tag(tag).d(fullMessage)
    else a_2.d(fullMessage)
}

/**
 * Drops the value silently once disposed.
 */
inline fun <T : Any> SingleEmitter<T>.safeOnSuccess(value: T) {
    if(!isDisposed) {
        onSuccess(value)
    }
}
