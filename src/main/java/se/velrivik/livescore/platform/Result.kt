package se.velrivik.livescore.platform

fun <T> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> {
    // A success is returned unchanged and transform is never called.
    val exception = exceptionOrNull() ?: return this
    // A failure thrown by transform itself also ends up in the returned failure
    return runCatching { throw transform(exception) }
}
