package se.velrivik.livescore.utils.rx

import io.reactivex.a0_2
import io.reactivex.z_2
import ue.a_2

/**
 * Uses the tag only when one is given.
 */
fun <T> z_2<T>.logOnError(tag: String? = null) = j { throwable ->
    if (tag != null) a_2.g(tag).d(throwable)
    else a_2.d(throwable)
}

fun <T> z_2<T>.logOnNext(
    tag: String? = null,
    message: ((T) -> String)? = null
) = k {
    // Without a message, the value's toString is logged.
    val fullMessage = message?.invoke(it) ?: "Value = $it."
    if (tag != null) a_2.g(tag).a(fullMessage)
    else a_2.a(fullMessage)
}

/**
 * Drops the value silently once disposed.
 */
inline fun <T : Any> a0_2<T>.safeOnSuccess(value: T) {
    if(!isDisposed) {
        onSuccess(value)
    }
}
