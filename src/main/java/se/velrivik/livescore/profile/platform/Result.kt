/*
 * Swaps a failed Result's exception through transform. A successful Result is returned unchanged.
 */
package se.velrivik.livescore.profile.platform

inline fun <T : Any> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> {
    return exceptionOrNull()?.let { runCatching { throw transform(it) } } ?: this
}
