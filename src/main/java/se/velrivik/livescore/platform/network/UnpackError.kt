/*
 * Decode failure whose message is the response status; it keeps the underlying exception as the
 * cause.
 */
package se.velrivik.livescore.platform.network

import io.ktor.client.statement.HttpResponse

class UnpackError(response: HttpResponse, cause: Throwable) : Throwable(
    response.status.toString(),
    cause
)
