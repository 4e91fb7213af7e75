/*
 * Turns failed network results into typed throwables: transport failures become ConnectionProblem,
 * and non-success responses map by status code.
 */
package se.velrivik.livescore.platform.network

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Rethrowing inside recoverCatching leaves successes unchanged and wraps each failure's cause in
 * ConnectionProblem.
 */
fun <T> retrieveConnectionError(value: Result<T>): Result<T> = value.recoverCatching {
    throw ConnectionProblem(it)
}

fun HttpResponse.retrieveError(): Throwable = when (status) {
    HttpStatusCode.BadRequest -> BadRequest(this)
    HttpStatusCode.NotFound -> NotFound(this)
    HttpStatusCode.Unauthorized -> Unauthorized(this)
    HttpStatusCode.PreconditionFailed -> SessionExpired(this)
    HttpStatusCode.TooManyRequests -> TooManyRequests(this)
    HttpStatusCode.ServiceUnavailable -> ServiceUnavailable(this)
    else -> UnhandledError(this)
}

/**
 * A success value that is not an HttpResponse fails the cast, which mapCatching captures; earlier
 * failures pass through unchanged.
 */
fun <T> Result<T>.retrieveHttpErrorIfAny(): Result<HttpResponse> = mapCatching {
    val response = it as HttpResponse
    when (response.status.isSuccess()) {
        true -> response
        false -> throw response.retrieveError()
    }
}
