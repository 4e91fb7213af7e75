/*
 * Turns results of HTTP calls into typed throwables: retrieveHttpErrorIfAny fails a call that
 * completed with a non-2xx status, using the status-specific throwable from retrieveError, and
 * retrieveConnectionError wraps any failure in ConnectionProblem, so chaining them in that order
 * also wraps HTTP errors.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

fun <T> Result<T>.retrieveConnectionError(): Result<T> = runCatching {
    val exception = this.exceptionOrNull()
    if (exception != null) {
        throw ConnectionProblem(exception)
    }
    this.getOrThrow()
}

fun HttpResponse.retrieveError(): Throwable {
    return when (status) {
        HttpStatusCode.BadRequest -> BadRequest(this)
        HttpStatusCode.NotFound -> NotFound(this)
        HttpStatusCode.Unauthorized -> Unauthorized(this)
        // A 412 status is read as an expired session.
        HttpStatusCode.PreconditionFailed -> SessionExpired(this)
        HttpStatusCode.TooManyRequests -> TooManyRequests(this)
        HttpStatusCode.ServiceUnavailable -> ServiceUnavailable(this)
        else -> UnhandledError(this)
    }
}

fun Result<HttpResponse>.retrieveHttpErrorIfAny(): Result<HttpResponse> {
    if (this.isSuccess) {
        return runCatching {
            val response = this.getOrThrow()
            if (!response.status.isSuccess()) {
                throw response.retrieveError()
            } else {
                // This return leaves the whole function from inside the inline runCatching, so
                // only a thrown status error becomes a failure.
                return Result.success(response)
            }
        }
    }
    return this
}
